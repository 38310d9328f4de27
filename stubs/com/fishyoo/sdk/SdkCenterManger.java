// Stand-in for the Fishyoo game SDK (com.fishyoo.sdk.SdkCenterManger): its account, web pay and exit dialogs.
// Init and login answer through the callbacks given; the user id comes from the game id and the app, the sign from
// the user id and login time. Pay shows no page: the page is closed unpaid (webPayPageClosed), or after paying when a
// test switched standin.Billing.paying on. The exit dialog answers "exit"; role reports are accepted.
package com.fishyoo.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.fishyoo.sdk.api.CommonFishCallBack;
import com.fishyoo.sdk.api.ExitCallBack;
import com.fishyoo.sdk.api.InitCallBack;
import com.fishyoo.sdk.api.LoginCallBack;
import com.fishyoo.sdk.entry.FishInitInfo;
import com.fishyoo.sdk.entry.FishPayInfo;
import com.fishyoo.sdk.entry.RoleData;

public class SdkCenterManger {
	private static SdkCenterManger instance;
	private FishInitInfo initInfo;
	private CommonFishCallBack commonCallBack;
	private int switches;

	public static synchronized SdkCenterManger getInstance() {
		if (instance == null) {
			instance = new SdkCenterManger();
		}
		return instance;
	}

	public void init(Activity activity, FishInitInfo info, InitCallBack callback) {
		initInfo = info;
		callback.callback(0, "fish init game " + info.getGameId() + " from " + info.getFromId());
	}

	public void setCommonFishSdkCallBack(CommonFishCallBack callBack) {
		commonCallBack = callBack;
	}

	public void showloginView(Activity activity, LoginCallBack callback) {
		if (initInfo == null) {
			callback.callback(-1, null, null, null, null);
			return;
		}
		String uid = "fy" + Integer.toHexString((initInfo.getGameId() + "|" + activity.getPackageName() + "|" + switches).hashCode() & 0x7fffffff);
		String time = "" + System.currentTimeMillis() / 1000;
		callback.callback(0, uid, time, Integer.toHexString((uid + time + initInfo.getGameId()).hashCode()), "");
	}

	public void showReloginView(Activity activity, LoginCallBack callback) {
		switches++;
		showloginView(activity, callback);
	}

	public void showChargeView(Activity activity, FishPayInfo payInfo) {
		Log.d("fishyoo", (standin.Billing.paying ? "paid " : "not paid ") + payInfo);
		if (commonCallBack != null) {
			commonCallBack.webPayPageClosed();
		}
	}

	public void showExitView(Activity activity, ExitCallBack callback) {
		callback.onFinish("退出游戏", 0);
	}

	public void showPersonView(Activity activity) {
	}

	public void controlFlowView(Activity activity, boolean visible) {
	}

	public void setDebuggable(boolean debuggable) {
	}

	public void DoRelease(Activity activity) {
	}

	public void initPluginInApplication(Application application) {
	}

	public void sendExtendDataRoleCreate(Activity activity, RoleData roleData) {
		Log.d("fishyoo", "role created: " + roleData);
	}

	public void submitExtendDataRoleLogin(Activity activity, RoleData roleData) {
		Log.d("fishyoo", "role login: " + roleData);
	}

	public boolean isRealName() {
		return false;
	}

	public String getUserPhone() {
		return "";
	}
}
