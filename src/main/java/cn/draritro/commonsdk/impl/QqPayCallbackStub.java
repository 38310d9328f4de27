package cn.draritro.commonsdk.impl;

import android.os.RemoteException;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unipay service callback. Results go through outer.handler, so onPayFinish runs on the handler's
 * thread, not the calling one.
 */
class QqPayCallbackStub extends IUnipayServiceCallBack.Stub {

	private final QqSdkImpl outer;

	QqPayCallbackStub(QqSdkImpl refQqSdkImpl) {
		outer = refQqSdkImpl;
	}

	@Override
	public void UnipayNeedLogin() throws RemoteException {
		Logger.d("UnipayNeedLogin");
	}

	@Override
	public void UnipayCallBack(int resultCode, int payChannel, int payState,
			int providerState, int saveNum, String resultMsg, String extendInfo)
			throws RemoteException {
		JSONObject jo = new JSONObject();
		try {
			jo.put("resultCode", resultCode);
			jo.put("payChannel", payChannel);
			jo.put("payState", payState);
			jo.put("providerState", providerState);
			jo.put("saveNum", saveNum);
			jo.put("resultMsg", resultMsg);
			jo.put("extendInfo", extendInfo);
			jo.put("order_id", outer.orderId);
			// Converts coins back with the rate stored by getOderId, in integer division: saveNum
			// 600 at rate 10 gives 60. A rate of 0 throws ArithmeticException, which the
			// JSONException catch does not stop.
			jo.put("amount", saveNum / outer.rate);
			jo.put("appid", PhoneInfoUtil.getAppIdTX(outer.activity));
			jo.put("openkey", outer.userInfo.accessToken);
			jo.put("pay_token", outer.userInfo.payToken);
			jo.put("openid", outer.userInfo.openid);
			jo.put("pf", outer.userInfo.pf);
			jo.put("pfkey", outer.userInfo.pkey);
			jo.put("type", outer.env);
			jo.put("zoneid", PhoneInfoUtil.getServiceID(outer.activity));
			jo.put("isNeedOpen", outer.usePayPlugin);
			if(outer.usePayPlugin){
				jo.put("income_way", "3k");
			}else{
				jo.put("income_way", outer.getChannelID());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// On success 9000 is queued before noticeOrder runs; any non-zero resultCode reports -2
		// and sends no order notice.
		if (resultCode == 0) {
			outer.handler.sendEmptyMessage(9000);
			outer.callback.noticeOrder(jo);
		} else {
			outer.handler.sendEmptyMessage(0);
		}
	}

}
