package cn.draritro.commonsdk.entry;

/** 游戏初始化时传入的参数 */
public class CommonSdkInitInfo {

	private boolean isDebug;
	private boolean isLandScape;
	/** 悬浮球位置：0..5 = 左上/左中/左下，右上/右中/右下 */
	private int location;
	/** -1：从 manifest 读取渠道id */
	private int fromId3k = -1;
	private int rate;
	/** 游戏币名称 */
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
