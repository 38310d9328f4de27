// Stand-in for the Ewan super SDK (cn.ewan.supersdk.open): kinds of role data report.
package cn.ewan.supersdk.open;

public enum SuperCollectRoleData {
	createRole, loginRole;

	public static int getCollectRoleDataType(SuperCollectRoleData data) {
		return data.ordinal() + 1;
	}
}
