// Stand-in for the Kaopu super SDK (com.kaopu.supersdk): the role data handed to KPSuperSDK.upLoadUserGameData.
package com.kaopu.supersdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpLoadData {
	final Map<String, Object> values = new LinkedHashMap<>();

	public void setServerID(String value) {
		values.put("ServerID", value);
	}

	public void setServerName(String value) {
		values.put("ServerName", value);
	}

	public void setGameRoleBalance(String value) {
		values.put("GameRoleBalance", value);
	}

	public void setVipLevel(String value) {
		values.put("VipLevel", value);
	}

	public void setPartyName(String value) {
		values.put("PartyName", value);
	}

	public void setRoleId(String value) {
		values.put("RoleId", value);
	}

	public void setRoleName(String value) {
		values.put("RoleName", value);
	}

	public void setRoleCTime(String value) {
		values.put("RoleCTime", value);
	}

	public void setRoleLevelMTime(String value) {
		values.put("RoleLevelMTime", value);
	}

	public void setGuildId(String value) {
		values.put("GuildId", value);
	}

	public void setGuildName(String value) {
		values.put("GuildName", value);
	}

	public void setGuildLevel(String value) {
		values.put("GuildLevel", value);
	}

	public void setGuildLeader(String value) {
		values.put("GuildLeader", value);
	}

	public void setRoleLevel(int value) {
		values.put("RoleLevel", value);
	}

	public void setPower(long value) {
		values.put("Power", value);
	}
}
