// Stand-in for the Fishyoo game SDK (com.fishyoo.sdk): real-name and web pay page events.
package com.fishyoo.sdk.api;

public interface CommonFishCallBack {
	void realNameOnFinish(int state);

	void webPayPageClosed();
}
