/*
 * Holds one game role's identifiers and stats as strings and turns them into JSON text through
 * toString. Every field starts as an empty string, so a role with nothing set still serializes
 * with all seven keys.
 */
package cn.draritro.sdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleData {
	
	private String roleId = "";
	private String roleName = "";
	private String roleLevel = "";
	private String serverName = "";
	private String serverId = "";
	private String userMoney = "";
	private String vipLevel = "";
	
	public String getRoleId(){
		return roleId;
	}
	
	public String getRoleLevel(){
		return roleLevel;
	}
	
	public String getRoleName(){
		return roleName;
	}
	
	/**
	 * Returns serverName, which setServerName sets.
	 */
	public String getServceName(){
		return serverName;
	}
	
	public String getServerId(){
		return serverId;
	}
	
	public String getUserMoney(){
		return userMoney;
	}
	
	public String getVipLevel(){
		return vipLevel;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	/**
	 * Serves as the serialized form, with the field names as keys. For example, a role with only
	 * roleId "5" set gives {"roleId":"5","roleName":"",...} with every other value empty. A
	 * JSONException is only printed, and whatever was put before it is still returned.
	 */
	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("roleId", roleId);
			json.put("roleName", roleName);
			json.put("roleLevel", roleLevel);
			json.put("serverName", serverName);
			json.put("serverId", serverId);
			json.put("userMoney", userMoney);
			json.put("vipLevel", vipLevel);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
}
