package cn.draritro.commonsdk.entry;

/** What the game gives at init. */
public class CommonSdkInitInfo {

	private boolean isDebug;
	private boolean isLandScape;
	/** float button: 0..5 = left top/middle/bottom, right top/middle/bottom */
	private int location;
	/** -1: take the channel id from the manifest */
	private int fromId3k = -1;
	private int rate;
	/** name of the game currency */
	private String productName;

	public boolean isDebug() {
		return isDebug;
	}

	public void setDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}

	public boolean isLandScape() {
		return isLandScape;
	}

	public void setLandScape(boolean isLandScape) {
		this.isLandScape = isLandScape;
	}

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public int getFromId3k() {
		return fromId3k;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
