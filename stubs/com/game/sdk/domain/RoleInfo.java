// Stand-in for the AiYueWan game SDK (com.game.sdk): the role data handed to YXFSDKManager.getRoleInfo.
package com.game.sdk.domain;

public class RoleInfo {
	String roleName;
	String roleVIP;
	String roleLevel;
	String serverID;
	String serverName;

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleVIP(String roleVIP) {
		this.roleVIP = roleVIP;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
