// Stand-in for the AiYueWan game SDK (com.game.sdk): the signed-in user handed to OnLoginListener.loginSuccess.
package com.game.sdk.domain;

public class LogincallBack {
	public String username;
	public long logintime;
	public String sign;
}
