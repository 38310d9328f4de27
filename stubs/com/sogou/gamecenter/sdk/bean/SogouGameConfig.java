// Stand-in for the Sogou game center SDK (com.sogou.gamecenter.sdk): game configuration.
package com.sogou.gamecenter.sdk.bean;

public class SogouGameConfig {
	public boolean devMode;
	public int gid;
	public String appKey;
	public String gameName;
}
