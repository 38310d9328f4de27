/*
 * Public facade of the SDK: a lazily created singleton that forwards most calls to its single
 * SdkApiImpl. Overloads that take only an Activity pass it as both the activity and the context.
 * The two real-name methods do their work here, opening WebviewPageActivity with the current
 * session's realNameUrl.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.sdk.api.AnimationCallBack;
import cn.draritro.sdk.api.Common3KCallBack;
import cn.draritro.sdk.api.ExitCallBack;
import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.entry.RoleData;

/**
 * 外部SDK入口
 */
public class SdkCenterManger {

    private static SdkCenterManger instance = null;
    // 核心实现类
    private SdkApiImpl impl = new SdkApiImpl();

    private SdkCenterManger() {
    }

    // 单例实体
    public static synchronized SdkCenterManger getInstance() {
        // getInstance is synchronized, so two threads making the first call still get the same
        // instance.
        if (instance == null) {
            instance = new SdkCenterManger();
        }
        return instance;
    }

    // 释放资源
    public void DoRelease(Context context) {
        impl.DoRelease(context);
    }

    // 显示启动图片
    public void animation(Context context, AnimationCallBack callback) {
        impl.animation(context, callback);
    }

    // 控制悬浮窗的显示和隐藏
    public void controlFlowView(boolean visiviable) {
        impl.controlFlowView(visiviable);
    }

    /**
     * The context is ignored; this behaves exactly like the single-argument overload.
     */
    public void controlFlowView(Context context, boolean visiviable) {
        impl.controlFlowView(visiviable);
    }

    public void createFloatView(int[] landport) {
        impl.createFloatView(landport);
    }

    public String getUid() {
        return impl.getUid();
    }

    public int getUserAge() {
        return impl.getUserAge();
    }

    public String getUserPhone() {
        return impl.getUserPhone();
    }

    /**
     * The activity serves as both activity and context for the four-argument overload.
     */
    public void init(Activity activity, KkkinitInfo info, InitCallBack callback) {
        init(activity, activity, info, callback);
    }

    public void init(Activity activity, Context context, KkkinitInfo info, InitCallBack callback) {
        impl.init(activity, context, info, callback);
    }

    public void initPluginInApplication(Context context) {
        impl.initPluginInApplication(context);
    }

    public boolean isRealName() {
        return impl.isRealName();
    }

    public void sendExtendDataRoleCreate(Context context, RoleData userExtraData) {
        impl.sendExtendDataRoleCreate(context, userExtraData);
    }

    public void setCommon3KSdkCallBack(Common3KCallBack callBack) {
        impl.setCommon3KSdkCallBack(callBack);
    }

    /**
     * 设置是否开启debug
     */
    public void setDebuggable(boolean debuggable) {
        this.impl.setDebuggable(debuggable);
    }

    public void showChargeView(Activity activity, KkkPayInfo payInfo) {
        impl.showChargeView(activity, payInfo);
    }

    public void showChargeView(Activity activity, Context context, KkkPayInfo payInfo) {
        impl.showChargeView(activity, context, payInfo);
    }

    public void showExitView(Activity activity, ExitCallBack callback) {
        showExitView(activity, activity, callback);
    }

    public void showExitView(Activity activity, Context context, ExitCallBack callback) {
        impl.showExitView(activity, context, callback);
    }

    public void showPersonView(Context context) {
        impl.showPersonView(context);
    }

    public void showRealNameView(Context context) {
        Intent intent = new Intent(context, WebviewPageActivity.class);
        // Requires a non-null KkkService.mSession. FLAG_ACTIVITY_NEW_TASK is set because the given
        // context may not be an Activity, and Android requires the flag when starting from one.
        intent.putExtra("webview_url", KkkService.mSession.realNameUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showRealNameViewForResult(Activity activity, String param) {
		/*显示实名页面并等待结果*/
        Intent intent = new Intent(activity, WebviewPageActivity.class);
        // The result returns with request code 0 to the calling activity's onActivityResult. The
        // "extend" extra is added only for a non-empty param; LoginActivity passes "2".
        intent.putExtra("webview_url", KkkService.mSession.realNameUrl);
        if(!TextUtils.isEmpty(param)){
            intent.putExtra("extend", param);
        }
        activity.startActivityForResult(intent, 0);
    }

    public void showReloginView(Context context, LoginCallBack callback) {
        // Forwards to the implementation's showReLogionView under a different name.
        impl.showReLogionView(context, callback);
    }

    public void showloginView(Activity activity, LoginCallBack callback) {
        showloginView(activity, activity, callback);
    }

    public void showloginView(Activity activity, Context context, LoginCallBack callback) {
        impl.showloginView(activity, context, callback);
    }

    public void submitExtendDataRoleLogin(Context context, RoleData userExtraData) {
        impl.submitExtendDataRoleLogin(context, userExtraData);
    }
}
