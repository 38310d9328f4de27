// Stand-in for the Ewan super SDK (cn.ewan.supersdk.open): init parameters.
package cn.ewan.supersdk.open;

public class InitInfo {
	String appId, signKey, packetid;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public void setPacketid(String packetid) {
		this.packetid = packetid;
	}
}
