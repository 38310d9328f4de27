/*
 * A Runnable that LewanSdkImpl.submitExtendData starts on a fresh thread to report that the player
 * entered a server and then to send role info through LwService. It reads the owner's userId and
 * code, which only a successful Lewan login sets. Both requests carry the same code, app id and
 * server id. The role request also adds name, level and the current local time.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.TimeHelper;

import java.util.HashMap;

class ExtendDataTask
implements Runnable
{
	final LewanSdkImpl owner;
	final CommonSdkExtendData extendData;
	
	ExtendDataTask(LewanSdkImpl owner, CommonSdkExtendData extendData) {
		this.owner = owner;
		this.extendData = extendData;
	}

	public void run()
	{
		// Gives this plain worker thread a Looper, so Handlers created by the SDK calls below can
		// bind to it. The matching loop() at the end blocks this thread until that looper is quit.
		Looper.prepare();
		// Sends nothing when no login has set userId or when extendData is null, but the thread
		// still enters loop() below.
		if ((!TextUtils.isEmpty(owner.userId)) && (this.extendData != null))
		{
			HashMap ServerParam = new HashMap();
			ServerParam.put("code", owner.code);
			ServerParam.put("app_id",
					PhoneInfoUtil.getAppId(owner.activity) + "");
			ServerParam.put("serverId", this.extendData.getServceId());
			LwService.getInstance().goInServer(ServerParam);

			HashMap RoleParam = new HashMap();
			RoleParam.put("code", owner.code);
			RoleParam.put("app_id",
					PhoneInfoUtil.getAppId(owner.activity) + "");
			RoleParam.put("serverId", this.extendData.getServceId() + "");
			RoleParam.put("roleName", this.extendData.getRoleName() + "");
			RoleParam.put("level", this.extendData.getRoleLevel() + "");
			RoleParam.put("createtime",
					TimeHelper.getTime("yyyy-MM-dd HH:mm:ss"));
			LwService.getInstance().userRoleInfo(RoleParam);
		}
		Looper.loop();
	}
}
