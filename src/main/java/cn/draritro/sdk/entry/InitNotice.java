package cn.draritro.sdk.entry;

/**
 * 初始化公告
 */
public class InitNotice {
	private String id;
	private String title;
	private String content;
	private String image;
	private String imageLand;
	private String url;
	private String urlType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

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
