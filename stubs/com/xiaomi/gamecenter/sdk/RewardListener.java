// Stand-in for the Xiaomi game center SDK (com.xiaomi.gamecenter.sdk): bonus check result.
package com.xiaomi.gamecenter.sdk;

public interface RewardListener {
	void onError(int code);

	void onSuccess(String first, String second, boolean rewarded);
}
