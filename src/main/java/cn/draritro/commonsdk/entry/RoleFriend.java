package cn.draritro.commonsdk.entry;

/** 角色的好友（CommonSdkExtendData.friendlist 的一项） */
public class RoleFriend {

	public String roleid;
	public String intimacy;
	public String nexusid;
	public String nexusName;
}
