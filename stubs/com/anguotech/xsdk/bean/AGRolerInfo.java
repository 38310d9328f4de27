// Stand-in for the KuaiYong/AnGuo game SDK (com.anguotech): one role data report.
package com.anguotech.xsdk.bean;

public class AGRolerInfo {
	private final StringBuilder text = new StringBuilder();

	public void setRole_Id(String v) { text.append(" id=").append(v); }
	public void setRole_Name(String v) { text.append(" name=").append(v); }
	public void setRole_Grade(String v) { text.append(" grade=").append(v); }
	public void setRole_Balance(String v) { text.append(" balance=").append(v); }
	public void setRole_Vip(String v) { text.append(" vip=").append(v); }
	public void setRole_UserParty(String v) { text.append(" party=").append(v); }
	public void setServer_Name(String v) { text.append(" serverName=").append(v); }
	public void setServer_Id(String v) { text.append(" serverId=").append(v); }

	@Override
	public String toString() {
		return text.toString();
	}
}
