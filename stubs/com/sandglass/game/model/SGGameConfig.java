// Stand-in for the LinYou/Sandglass game SDK (com.sandglass.game): init configuration.
package com.sandglass.game.model;

import android.os.Bundle;

public class SGGameConfig {
	public String productId, signKey;

	public void setDebugState(boolean debug) {
	}

	public void setLocation(String location) {
	}

	public void setorientation(int orientation) {
	}

	public void setAdvertiseId(String advertiseId) {
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public void setChannelParameter(Bundle channelParameter) {
	}
}
