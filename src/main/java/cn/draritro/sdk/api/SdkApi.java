/*
 * Declares the SDK operations a game calls. These are init with a KkkinitInfo config and an
 * InitCallBack, and login and re-login views taking a LoginCallBack. There is an exit view taking
 * an ExitCallBack, two charge view overloads taking a KkkPayInfo, and floating and personal views.
 * Role data is sent on creation and on login, and there are queries for real-name status, phone,
 * uid and age. DoRelease takes a Context.
 */
package cn.draritro.sdk.api;

import android.app.Activity;
import android.content.Context;

import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.entry.RoleData;

public interface SdkApi {

	public void init(Activity ac,Context context,KkkinitInfo kkkinitInfo,InitCallBack initC);
	
	public void initPluginInApplication(Context context);

	public void setDebuggable(boolean isDebug);

	public void showloginView(Activity ac,Context context,LoginCallBack logciC);

	public void showReLogionView(Context context, LoginCallBack logciC);

	public void showExitView(Activity ac,Context context,ExitCallBack exitC);
	
	public void controlFlowView(boolean isShow);

	public void createFloatView(int[] height_width);

	public void showChargeView(Activity ac,Context context, KkkPayInfo kkkPayInfo);

	public void showChargeView(Activity ac, KkkPayInfo kkkPayInfo);

	public void showPersonView(Context context);

	public void setCommon3KSdkCallBack(Common3KCallBack commonC);

	public void sendExtendDataRoleCreate(Context context, RoleData roleData);

	public void submitExtendDataRoleLogin(Context context, RoleData roleData);
	
	public boolean isRealName();
	
	public void DoRelease(Context oContext);

	public String getUserPhone();
	
	public String getUid();
	
	public int getUserAge();

}
