/*
 * Fetches an order id and signature for a charge on a worker thread. It always reports through
 * getOrderHandler with what 0 and the filled CommonSdkChargeInfo, whose state separates success
 * from failure. A 9 s timer and isSendOrder let OrderTimeoutTask signal -1 if no result has been
 * posted by then.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

class OrderTask implements Runnable {
	final CommonSdkImpl impl;
	final CommonSdkChargeInfo info;
	final Activity activity;

	OrderTask(CommonSdkImpl impl, CommonSdkChargeInfo info,
			Activity activity) {
		this.impl = impl;
		this.info = info;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Cleared before the timer starts, so a timeout that fires during the request sees that no
		// result exists yet.
		this.impl.isSendOrder = false;
		new Timer().schedule(new OrderTimeoutTask(this), 9000L);
		ResultInfo r = null;
		String userId = CommonBackLoginInfo
				.getInstance().userId;
		if (TextUtils.isEmpty(userId)) {
			this.info.setState(false);
			this.info.setMsg("用户信息过期，请重新登录");
		} else {
			this.info.setUid(userId);
			// State is preset to failure with a generic message, so an empty reply or bad JSON is
			// reported as a failure.
			this.info.setState(false);
			this.info.setMsg("获取充值信息失败，请稍后再试");
			if ((CommonSdkImpl.chanleId != 9)
					&& (CommonSdkImpl.chanleId != 22)
					&& (CommonSdkImpl.chanleId != 53)
					&& (CommonSdkImpl.chanleId != 33)
					&& (CommonSdkImpl.chanleId != 86)
					&& (CommonSdkImpl.chanleId != 20)
					&& (CommonSdkImpl.chanleId != 128))
				r = this.impl.getOderId(this.info, this.activity);
			else
				r = this.impl.mImpl.getOderId(this.info,
						this.activity);
		}
		// With no logged-in user, r is still null, so that case also ends here and its message is
		// replaced by this one.
		if ((r == null) || (r.code != 0)) {
			this.info.setState(false);
			this.info.setMsg("get orderid err");
		} else if (!TextUtils.isEmpty(r.data)) {
			try {
				JSONObject json = new JSONObject(r.data);
				this.info
						.setOrderId(json.getString("order_id"));
				this.info.setOrderSign(json
						.getString("order_sign"));
				this.info.setState(true);

			} catch (JSONException e) {
				this.info.setState(false);
				e.printStackTrace();
			}
		}
		Message message = new Message();
		message.what = 0;
		message.obj = this.info;
		this.impl.getOrderHandler
				.sendMessage(message);
		this.impl.isSendOrder = true;
	}
}
