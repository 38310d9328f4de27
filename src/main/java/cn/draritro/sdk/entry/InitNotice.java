package cn.draritro.sdk.entry;

/**
 * 初始化公告（在登录公告的 id/标题/内容 之外带图片和链接）
 */
public class InitNotice extends InitInfo2 {
	private String image;
	private String imageLand;
	private String url;
	private String urlType;

	public void setImage(String image) {
		this.image = image;
	}

	public void setImageLand(String imageLand) {
		this.imageLand = imageLand;
	}

	// 竖屏公告图片
	public String getPortraitContent() {
		return image;
	}

	// 横屏公告图片
	public String getLandscapeContent() {
		return imageLand;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrlType() {
		return urlType;
	}

	public void setUrlType(String urlType) {
		this.urlType = urlType;
	}
}
