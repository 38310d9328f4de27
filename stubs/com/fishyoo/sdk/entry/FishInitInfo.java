// Stand-in for the Fishyoo game SDK (com.fishyoo.sdk): init parameters.
package com.fishyoo.sdk.entry;

public class FishInitInfo {
	private String fromId;
	private String gameId;

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public String getFromId() {
		return fromId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getGameId() {
		return gameId;
	}

	public void setLandS(boolean landscape) {
	}

	public void setxLocation(int x) {
	}

	public void setyLocation(int y) {
	}
}
