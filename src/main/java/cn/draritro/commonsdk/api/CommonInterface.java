package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

/** 单个渠道SDK，由通用SDK调用 */
public interface CommonInterface {

	void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack, ImplCallback implCallback);

	void login(Activity activity, CommonSdkLoginInfo info);

	void reLogin(Activity activity, CommonSdkLoginInfo info);

	void charge(Activity activity, CommonSdkChargeInfo info);

	ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity);

	boolean showExitView(Activity activity);

	boolean hasExitView();

	boolean showPersonView(Activity activity);

	boolean getAdult(Activity activity);

	void setDebug(boolean debug);

	void controlFlow(Activity activity, boolean open);

	void submitExtendData(Activity activity, CommonSdkExtendData data);

	void DoRelease(Activity activity);

	String getUserId();

	/** 渠道SDK的版本 */
	String getVersionName();

	/** 渠道简称 */
	String getChannelID();
}
