/*
 * Receives the result of the ZYGameManager initialisation that SdkCenterImpl.init starts. On
 * failure it reports -1 to the common callback. On success it fills a KkkinitInfo and starts
 * SdkCenterManger initialisation, whose result SdkInitCallback2 reports.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.zhuoyou.pay.sdk.listener.ZYInitListener;

class InitListener2 implements ZYInitListener {

	final SdkCenterImpl outer;
	final CommonSdkInitInfo initInfo;

	InitListener2(SdkCenterImpl outer, CommonSdkInitInfo initInfo) {
		super();

		this.outer = outer;
		this.initInfo = initInfo;
	}

	public void iniFail(String msg){
		Logger.d("");
		this.outer.commonCallback.initOnFinish("", -1);
	}

	public void iniSuccess(){
		KkkinitInfo kkkInitInfo = new KkkinitInfo();
		// When getFromId3k returns -1, the channel id from PhoneInfoUtil is used instead; any
		// other value, for example 5, is sent as the string "5".
		if(this.initInfo.getFromId3k() != -1) {
			kkkInitInfo.setFromId(this.initInfo.getFromId3k() + "");
		}else{
			kkkInitInfo.setFromId(PhoneInfoUtil.getChanleId(this.outer.activity) + "");
		}

		Logger.d("chanleId "+ kkkInitInfo.getFromId());
		this.outer.setDebug(this.initInfo.isDebug());
		kkkInitInfo.setGameId(PhoneInfoUtil.getAppId(this.outer.activity) + "");
		kkkInitInfo.setLandS(this.initInfo.isLandScape());
		SdkCenterManger.getInstance().init(this.outer.activity, kkkInitInfo, new SdkInitCallback2(this));
	}
}
