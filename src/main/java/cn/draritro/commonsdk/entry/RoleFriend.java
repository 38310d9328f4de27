package cn.draritro.commonsdk.entry;

/** One friend of a role (CommonSdkExtendData.friendlist). */
public class RoleFriend {

	public String roleid;
	public String intimacy;
	public String nexusid;
	public String nexusName;
}
