package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

/** 接收创建角色、角色升级上报的渠道SDK */
public interface IRoleDataAnaly {

	void roleCreate(Activity activity, CommonSdkExtendData data);

	void roleLevelUpdate(Activity activity, CommonSdkExtendData data);
}
