package cn.draritro.sdk.entry;

/**
 * 悬浮窗菜单项
 */
public class MenuItem {
	private String id;
	private String icon;
	private String icon2;
	private String name;
	private int view;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIcon2(String icon2) {
		this.icon2 = icon2;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setView(int view) {
		this.view = view;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return icon;
	}

	public String getIconUrl() {
		return icon;
	}

	public String getSelectedImageUrl() {
		return icon2;
	}

	public String getSelectedIconUrl() {
		return icon2;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return name;
	}

	// 1 热点, 2 账号, 3 攻略, 4 礼包, 其他 打开url
	public String getType() {
		return String.valueOf(view);
	}

	public String getUrl() {
		return url;
	}
}
