// Stand-in for the Gionee (Amigo) game SDK (com.gionee.gamesdk): the signed-in account.
package com.gionee.gamesdk.floatwindow;

public class AccountInfo {
	public String mUserId;
	public String mPlayerId;
	public String mToken;
	public String mNickName;
}
