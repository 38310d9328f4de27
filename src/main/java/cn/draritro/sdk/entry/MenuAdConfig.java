package cn.draritro.sdk.entry;

/**
 * 悬浮窗广告
 */
public class MenuAdConfig {
	private String image;
	private String url;

	public void setImage(String image) {
		this.image = image;
	}

	public String getImageUrl() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
