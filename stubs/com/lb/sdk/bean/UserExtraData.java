// Stand-in for the LieBao game SDK (com.lb.sdk): one role data report.
package com.lb.sdk.bean;

public class UserExtraData {
	private final StringBuilder text = new StringBuilder();

	public void setDataType(int v) { text.append(" type=").append(v); }
	public void setRoleID(String v) { text.append(" roleID=").append(v); }
	public void setRoleName(String v) { text.append(" roleName=").append(v); }
	public void setRoleLevel(String v) { text.append(" roleLevel=").append(v); }
	public void setServerID(String v) { text.append(" serverID=").append(v); }
	public void setServerName(String v) { text.append(" serverName=").append(v); }
	public void setMoneyNum(int v) { text.append(" moneyNum=").append(v); }
	public void setUid(String v) { text.append(" uid=").append(v); }
	public void setAttach(String v) { text.append(" attach=").append(v); }

	@Override
	public String toString() {
		return text.toString();
	}
}
