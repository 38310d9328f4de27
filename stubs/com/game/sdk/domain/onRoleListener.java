// Stand-in for the AiYueWan game SDK (com.game.sdk): role submission result listener.
package com.game.sdk.domain;

public interface onRoleListener {
	void onSuccess(RolecallBack callBack);

	void onError(RolecallBack callBack);
}
