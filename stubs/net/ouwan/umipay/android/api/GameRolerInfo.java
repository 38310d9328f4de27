// Stand-in for the Umipay (Youmi "ouwan") game SDK (net.ouwan.umipay.android.api): role data reported to the SDK.
package net.ouwan.umipay.android.api;

public class GameRolerInfo {
	String serverId, serverName, roleId, roleName, roleLevel;

	public void setServerId(String v) { serverId = v; }
	public void setServerName(String v) { serverName = v; }
	public void setRoleId(String v) { roleId = v; }
	public void setRoleName(String v) { roleName = v; }
	public void setRoleLevel(String v) { roleLevel = v; }
}
