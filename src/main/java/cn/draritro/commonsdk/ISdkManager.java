package cn.draritro.commonsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/** 游戏调用的通用SDK接口 */
public interface ISdkManager {

	void initCommonSdk(Activity activity, CommonSdkInitInfo sdkInitInfo, CommonSdkCallBack callBack);

	void showLoginView(Activity activity, CommonSdkLoginInfo sdkLoginInfo);

	void showChargeView(Activity activity, CommonSdkChargeInfo info);

	boolean showExitView(Activity activity);

	void showReLogionView(Activity activity, CommonSdkLoginInfo sdkLoginInfo);

	boolean showPersonView(Activity activity);

	void controlFlowView(Activity activity, boolean isOpen);

	void onDestroy(Activity activity);

	void sendExtendData(Activity activity, CommonSdkExtendData extendData);

	void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData extendData);

	void sendExtendDataRoleLevelUpdate(Activity activity, CommonSdkExtendData extendData);

	void updateApk(Context context, boolean allowCancel, Handler handler);

	void onStop(Activity activity);

	void onWindowFocusChanged();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onPause(Activity activity);

	void onResume(Activity activity);

	void onRestart(Activity activity);

	void onStart(Activity activity);

	void onNewIntent(Intent intent);

	void onConfigurationChanged(Configuration newConfig);

	int getPlatformChanleId(Context context);

	String getKKKChanleId(Context context);

	String getCurrentChannelName();

	String getCurrentVersionName();

	String getCurrentCommonSdkVersionName();

	String getCurrentUserId(Activity activity);

	void initPluginInAppcation(Context context);

	void initPluginInAppcation(Application app, Context context);

	void initGamesApi(Application application);

	boolean hasExitView(Context context);

	void sysUserId(String userId);

	void postGiftCode(String code);

	void showReLoginBefore(Activity activity);

	void openGmPage(Context context, String url);

	int getUserAge();

	void getVipGrade(KKKCallback callback);

	void initWelcomeActivity(Activity activity, KKKCallback callback);

	void checkBindPhone(KKKCallback callback);

	void showBindPhoneView(Context context, KKKCallback callback);
}
