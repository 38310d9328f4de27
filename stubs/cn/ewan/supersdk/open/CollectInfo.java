// Stand-in for the Ewan super SDK (cn.ewan.supersdk.open): one role data report.
package cn.ewan.supersdk.open;

public class CollectInfo {
	private final String text;

	public CollectInfo(int type, String serverId, String serverName, String roleId, String roleName, int level, String desc) {
		text = type + " " + serverId + " " + serverName + " " + roleId + " " + roleName + " " + level + " " + desc;
	}

	@Override
	public String toString() {
		return text;
	}
}
