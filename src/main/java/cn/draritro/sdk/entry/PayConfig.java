package cn.draritro.sdk.entry;

/**
 * 充值插件更新配置
 */
public class PayConfig {
	public boolean state;
	public int version;
	public String updateUrl;
	public String content;
	public String versionName;
	public String fileName;
}
