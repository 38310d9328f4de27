// Stand-in for the ChangMeng game SDK (cn.changmeng): init, login and pay, answered through the CmSDKListener
// given at init. Pay answers 402 (cancelled) unless a test set standin.Billing.paying. Role records are accepted.
package cn.changmeng.sdk;

import android.app.Activity;
import android.os.Message;

import cn.changmeng.tool.CmSDKListener;

import java.util.HashMap;
import java.util.Map;

import standin.Billing;

public class ChangMengPlatform {
	private static final ChangMengPlatform INSTANCE = new ChangMengPlatform();
	private Activity activity;
	private String channelId;
	private CmSDKListener listener;

	public static ChangMengPlatform getInstance() {
		return INSTANCE;
	}

	public void setDebug(boolean debug) {
	}

	public void init(Activity activity, String channelId, CmSDKListener listener) {
		this.activity = activity;
		this.channelId = channelId;
		this.listener = listener;
		listener.onInitCallback(message(activity != null ? 100 : 101));
	}

	public void Login() {
		if (activity == null) {
			return;
		}
		String userId = "cm" + Integer.toHexString((activity.getPackageName() + channelId).hashCode());
		Map<String, String> user = new HashMap<>();
		user.put("userId", userId);
		user.put("userName", "cm_" + userId);
		listener.onLoginCallback(message(200), user);
	}

	public void Logout() {
	}

	public void ThirdPay(String appName, String productName, String attach, String amount, String orderId, String callBackInfo) {
		listener.onOtherPayCallback(message(Billing.paying ? 400 : 402));
	}

	public void CreateRoleRecord(String roleName) {
	}

	public void RoleLevelUpgradeRecord(String level) {
	}

	public void ServerIDNameCommit(String serverId, String serverName) {
	}

	private static Message message(int what) {
		Message msg = new Message();
		msg.what = what;
		return msg;
	}
}
