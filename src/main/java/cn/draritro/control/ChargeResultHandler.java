/*
 * Turns order results into channel payments. A message with what 0 carries the CommonSdkChargeInfo
 * filled by OrderTask, and any other code, such as OrderTimeoutTask's -1, is the failure case.
 * Both paths first cancel mDialog if it is showing.
 */
package cn.draritro.control;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ToastUtil;

class ChargeResultHandler extends Handler {
	final CommonSdkImpl impl;

	ChargeResultHandler(CommonSdkImpl impl) {
		this.impl = impl;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			CommonSdkChargeInfo info = (CommonSdkChargeInfo) msg.obj;
			if (this.impl.mDialog != null
					&& this.impl.mDialog.isShowing()) {
				this.impl.mDialog.cancel();
			}
			if (!info.isState()) {
				ToastUtil.toastInfo(this.impl.mActivity,
						info.getMsg());
			} else {
				try {
					// Callback info is built before the braces are stripped, so it keeps them:
					// realAppid "a1" and orderId "{42}" give "a1||{42}" and orderId "42", while an
					// empty appid gives just "{42}". A null orderId fails at the stripping step,
					// is caught, and the charge still goes ahead.
					if (!TextUtils
							.isEmpty(PhoneInfoUtil
									.getRealAppid(this.impl.mActivity))) {
						info.setCallBackInfo(PhoneInfoUtil
								.getRealAppid(this.impl.mActivity)
								+ "||"
								+ info.getOrderId());
					} else {
						info.setCallBackInfo(info
								.getOrderId());
					}
					info.setOrderId(info.getOrderId()
							.replace("{", ""));
					info.setOrderId(info.getOrderId()
							.replace("}", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				Logger.d("order===="
						+ info.getCallBackInfo());
				this.impl.mImpl.charge(
						this.impl.mActivity, info);
			}
		} else {
			if (impl.mDialog != null
					&& impl.mDialog.isShowing()) {
				impl.mDialog.cancel();
			}
			ToastUtil.toastInfo(impl.mActivity,
					"获取充值信息失败,请稍后重试");
		}

	}
}
