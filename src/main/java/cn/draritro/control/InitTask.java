/*
 * Runs the startup checks on a worker thread. It fetches a maintenance window and, when the
 * current time falls inside it, shows a notice that exits the app and reports failure. Otherwise
 * it sends channel data to the platform, may show an init notice from the reply, and then, unless
 * isInitOK is already set, posts message 1 to impl.handler. Every path ends in Looper.loop(),
 * which keeps the thread alive for the dialogs and toasts it created.
 */
package cn.draritro.control;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.IDataShare;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.NoticeAdDialog;
import cn.draritro.commonsdk.util.NoticeDialog;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.commonsdk.util.Utils;
import cn.draritro.control.net.PlatformApi;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class InitTask implements Runnable {
	final CommonSdkImpl impl;

	InitTask(CommonSdkImpl impl) {
		this.impl = impl;
	}

	@Override
	public void run() {
		// Toasts and dialogs created on this thread need a Looper. Looper.prepare throws if the
		// thread already has one, so this must run on a fresh thread.
		Looper.prepare();
		try {
			String downTime = PlatformApi.isWapProxy(this.impl.mActivity)
					.fetchConfig();
			Logger.d("downTime=" + downTime);
			// An empty config, or a JSON error below, is only logged; startup then continues as if
			// there were no maintenance.
			if (TextUtils.isEmpty(downTime)) {
				Log.e("commonsdk", "宕机公告出现异常");
			} else {
				JSONObject json = new JSONObject(downTime);
				// A missing start_time or end_time throws JSONException and is handled the same as
				// a bad config.
				String upTime = json.getString("start_time");
				String downTime2 = json.getString("end_time");
				// isDownTime is set only when checkDownTime accepts the window, and the notice's
				// button closes the app through NoticeDismissListener.
				if (Utils.checkDownTime(upTime, downTime2)) {
					String content = json.getString("content");
					Logger.d("服务器维护中 content=" + content);
					this.impl.isDownTime = true;
					if ((this.impl.mActivity != null)
							&& (!this.impl.mActivity.isFinishing())) {
						this.impl.noticeDialog = NoticeDialog.newNoticeDialog(
								this.impl.mActivity, null, "公告", content,
								new NoticeDismissListener(this), null);
						this.impl.noticeDialog.show();
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("commonsdk", "宕机公告出现异常");
		}
		// During maintenance the game receives code -1 and the thread stays in loop(); init is
		// never requested.
		if (this.impl.isDownTime) {
			this.impl.mBack.initOnFinish("服务器维护", -1);
			Looper.loop();
			return;
		}
		HashMap<String, String> info = null;
		// Channels that do not implement IDataShare send null to postUserInfo.
		if ((this.impl.mImpl instanceof IDataShare)) {
			info = ((IDataShare) this.impl.mImpl).getDataMap(
					this.impl.mActivity, null);

		}
		ResultInfo rinfo = PlatformApi.isWapProxy(this.impl.mActivity)
				.postUserInfo(info);
		// A non-zero code only shows a toast; this branch sends no init message.
		if (rinfo.code != 0) {
			rinfo.msg = "融合sdk初始化失败";
			ToastUtil.toastInfo(this.impl.mActivity, rinfo.msg);
			Looper.loop();
		} else if (!TextUtils.isEmpty(rinfo.data)) {
			try {
				// Every notice key is required. If any is missing, the catch below skips the
				// notice but still requests init.
				JSONObject notice = new JSONObject(rinfo.data)
						.getJSONObject("init_notice");
				if ((this.impl.mActivity != null)
						&& (!this.impl.mActivity.isFinishing())) {
					String noticeTitle = notice.getString("title");
					String noticeContent = notice.getString("content");
					String noticeButtonTitle = notice.getString("url_type");
					String jumpUrl = notice.getString("url");
					String noticeImgLand = notice.getString("image_land");
					String noticeImg = notice.getString("image");
					String bulletinId = notice.getString("id");
					if (TextUtils.isEmpty(noticeImg)) {
						Logger.d("newNoticeDialog");
						this.impl.noticeDialog = NoticeDialog.newNoticeDialog(
								this.impl.mActivity, jumpUrl, noticeTitle,
								noticeContent, null, noticeButtonTitle);
						this.impl.noticeDialog.show();
					} else {
						Logger.d("newNoticeAdDialog");
						// Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so portrait uses
						// "image" and every other orientation uses "image_land".
						if (this.impl.mActivity.getResources()
								.getConfiguration().orientation == 1) {
							this.impl.noticeDialog = NoticeAdDialog
									.newNoticeAdDialog(this.impl.mActivity,
											noticeImg, jumpUrl, noticeTitle,
											noticeButtonTitle);
						} else {
							this.impl.noticeDialog = NoticeAdDialog
									.newNoticeAdDialog(this.impl.mActivity,
											noticeImgLand, jumpUrl, noticeTitle,
											noticeButtonTitle);
						}
						this.impl.noticeDialog.show();
					}
				}
				if (!this.impl.isInitOK) {
					this.impl.handler.sendEmptyMessage(1);
					Looper.loop();
				} else {
					Looper.loop();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("commonsdk", "融合公告解析出现异常");
				if (!this.impl.isInitOK) {
					this.impl.handler.sendEmptyMessage(1);
					Looper.loop();
				} else {
					Looper.loop();
				}
			}
		} else if (!this.impl.isInitOK) {
			this.impl.handler.sendEmptyMessage(1);
			Looper.loop();
		} else {
			Looper.loop();
		}
	}
}
