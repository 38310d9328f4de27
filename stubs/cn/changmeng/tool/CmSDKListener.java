// Stand-in for the ChangMeng game SDK (cn.changmeng): the listener of every SDK result; Message.what carries
// the code (100 init ok, 200 login ok, 300 logout, 400 paid, 401/402 pay failed/cancelled, 500 registered, 600 password changed).
package cn.changmeng.tool;

import android.os.Message;

import java.util.Map;

public interface CmSDKListener {
	void onInitCallback(Message msg);

	void onAlipayCallback(Message msg);

	void onChangPwdCallback(Message msg);

	void onLoginCallback(Message msg, Map<String, String> reserveMap);

	void onLogoutCallBack(Message msg);

	void onOtherPayCallback(Message msg);

	void onPhoneRegisterCallback(Message msg, Map<String, String> reserveMap);

	void onRegisterCallback(Message msg, Map<String, String> reserveMap);
}
