// Stand-in for the Fishyoo game SDK (com.fishyoo.sdk): a role report.
package com.fishyoo.sdk.entry;

public class RoleData {
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String serverId;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
	}

	public void setUserMoney(String userMoney) {
	}

	public void setVipLevel(String vipLevel) {
	}

	@Override
	public String toString() {
		return "role " + roleId + " " + roleName + " lv" + roleLevel + " server " + serverId;
	}
}
