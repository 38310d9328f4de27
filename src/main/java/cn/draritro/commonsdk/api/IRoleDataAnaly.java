package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

/** Channel SDKs that take role creation and level-up reports. */
public interface IRoleDataAnaly {

	void roleCreate(Activity activity, CommonSdkExtendData data);

	void roleLevelUpdate(Activity activity, CommonSdkExtendData data);
}
