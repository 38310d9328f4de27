// Stand-in for the JD game SDK (com.asyx.jdsdk): the role record handed to submitRoleMessage.
package com.asyx.jdsdk;

import java.util.LinkedHashMap;

public class RoleData extends LinkedHashMap<String, String> {
	public void setRoleID(String v) { put("roleID", v); }
	public void setRoleName(String v) { put("roleName", v); }
	public void setRoleLevel(String v) { put("roleLevel", v); }
	public void setServerID(String v) { put("serverID", v); }
	public void setServerName(String v) { put("serverName", v); }
	public void setMoneyNum(String v) { put("moneyNum", v); }
	public void setRoleCreateTime(String v) { put("roleCreateTime", v); }
	public void setRoleLevelUpTime(String v) { put("roleLevelUpTime", v); }
	public void setVip(String v) { put("vip", v); }
	public void setRoleGender(String v) { put("roleGender", v); }
	public void setProfessionID(String v) { put("professionID", v); }
	public void setProfessionName(String v) { put("professionName", v); }
	public void setPower(String v) { put("power", v); }
	public void setPartyID(String v) { put("partyID", v); }
	public void setPartyName(String v) { put("partyName", v); }
	public void setPartyMasterID(String v) { put("partyMasterID", v); }
	public void setPartyMasterName(String v) { put("partyMasterName", v); }
}
