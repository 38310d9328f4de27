// Stand-in for the Huawei game service SDK (com.huawei.gameservice.sdk): result handler of every call.
package com.huawei.gameservice.sdk.control;

import com.huawei.gameservice.sdk.model.Result;

public interface GameEventHandler {
	void onResult(Result result);

	String getGameSign(String appId, String playerId, String playerLevel);
}
