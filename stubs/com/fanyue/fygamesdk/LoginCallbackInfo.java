// Stand-in for the Fanyue game SDK (com.fanyue.fygamesdk): login result posted to the game's Handler (resultCode 0 = signed in).
package com.fanyue.fygamesdk;

public class LoginCallbackInfo {
	public int resultCode;
	public String userId;
	public String fyid;

	@Override
	public String toString() {
		return "LoginCallbackInfo{resultCode=" + resultCode + ", userId=" + userId + ", fyid=" + fyid + "}";
	}
}
