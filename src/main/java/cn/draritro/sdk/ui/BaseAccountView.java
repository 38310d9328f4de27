/*
 * Shared base for the account screens, each a RelativeLayout: it finds the AccountActivity, embeds
 * a WebViewPage, broadcasts refreshes and shows hint dialogs. Refresh listeners live in the static
 * list AccountActivity.onRefreshViews. A listener added through setOnRefreshView from any view is
 * therefore called by every later refreshView broadcast, whichever view makes it. Every canned
 * message goes through one of the two showDialog overloads. Each call builds a fresh
 * BaseHintDialog and stores it in baseHintDialog. The webViewPage field is static, so the latest
 * initWebView call replaces it for all instances.
 */
package cn.draritro.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.util.Logger2;

import java.util.ArrayList;

public abstract class BaseAccountView extends RelativeLayout {
    BaseHintDialog baseHintDialog;
    AccountActivity accountActivity;
    /**
     * Set and dismissed by subclasses around their network requests; BindEmailView's task does
     * this.
     */
    Dialog loadDialog;
    public static WebViewPage webViewPage;

    public BaseAccountView(Context context) {
        super(context);
        // Only this constructor fetches the activity eagerly. The other two leave it null until
        // getAccountActivity or setActivity supplies it.
        init();
    }

    private void init() {
        accountActivity = AccountActivity.getInstance();
    }

    public BaseAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AccountActivity getAccountActivity() {
        // Resolves the singleton lazily, so views built through the attribute constructors still
        // get an activity on first use.
        if (accountActivity == null) {
            init();
        }
        return accountActivity;
    }


    public View initWebView(String url, Activity activity) {
        return initWebView(url, activity, null);
    }

    public View initWebView(String url, Activity activity, TextView tvNei) {
        // Each call builds a new page and overwrites the static reference, so only the newest page
        // stays reachable through it.
        webViewPage = new WebViewPage(activity);
        webViewPage.setActivity(activity);
        // The title TextView is optional; with null the page is never given one.
        if (tvNei != null) {
            webViewPage.setTitleTextView(tvNei);
        }
        webViewPage.loadUrl(url);
        return webViewPage;

    }

    public void refreshView() {
        // A null or empty list means nothing is registered, so the call does nothing. Listeners
        // run in the order they were added.
        if (AccountActivity.onRefreshViews != null && AccountActivity.onRefreshViews.size() > 0) {
            for (OnRefreshView refresh : AccountActivity.onRefreshViews) {
                refresh.onRefreshView();
            }
        }

    }

    public void setActivity(AccountActivity accountActivity) {
        this.accountActivity = accountActivity;
    }

    public interface OnRefreshView {
        void onRefreshView();
    }

    protected void setOnRefreshView(OnRefreshView refreshView) {
        if (AccountActivity.onRefreshViews == null) {
            AccountActivity.onRefreshViews = new ArrayList<OnRefreshView>();
        }
        // Nothing checks for duplicates, so a listener registered twice is called twice per
        // refresh.
        AccountActivity.onRefreshViews.add(refreshView);

        Logger2.log("onRefreshView.tostring  " + refreshView.toString());
    }

    public interface HintDialogCallback {
        void dismiss();
    }

    public void showBindEmailDialogOk(final HintDialogCallback call) {
        showDialog("邮件已发送", "请进入邮箱查收并点击链接\n（邮件有效期为1小时）", "我知道了", call);
    }

    public void showBindPhoneErr() {
        showDialog("绑定失败", "绑定手机失败，请再试一试", "再试一次", null);
    }

    public void showBindPhoneOk(final HintDialogCallback call) {
        showDialog("绑定成功", "绑定手机成功", "回到个人中心", call);
    }

    /**
     * Two-button variant: it hides the single action, shows the bottom row and binds one listener
     * to each side. The dialog swallows the back key, so these listeners must dismiss it, using
     * the returned instance.
     */
    public BaseHintDialog showDialog(String title, String content, String action, String action2, OnClickListener onClickListener1, OnClickListener onClickListener2) {
        baseHintDialog = new BaseHintDialog(getContext());
        baseHintDialog.setTitle(title);
        baseHintDialog.setContent(content);
        baseHintDialog.setAction(action, action2);
        baseHintDialog.showBottomAction();
        baseHintDialog.setBottomActionClick(onClickListener1, onClickListener2);
        baseHintDialog.show();
        return baseHintDialog;
    }

    public void showDialog(String title, String content, String action, final HintDialogCallback call) {
        baseHintDialog = new BaseHintDialog(getContext());
        baseHintDialog.setTitle(title);
        baseHintDialog.setContent(content);
        baseHintDialog.setAction(action);
        // The single button always dismisses the dialog first and then runs the optional callback.
        // A null callback just closes it.
        baseHintDialog.setActionClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseHintDialog.dismiss();
                if (call != null) {
                    call.dismiss();
                }
            }
        });
        baseHintDialog.show();
    }

    public void showEmailDialogOk() {
        showDialog("邮件已发送", "请进入邮箱查收并点击链接\n（邮件有效期为1小时）", "我知道了", null);
    }

    public void showPasswordErr() {
        showDialog("当前密码填写错误", "您当前填写的密码有误，请确认后重新填写", "再试一次", null);
    }

    public void showPasswordLengthShort() {
        showDialog("密码长度不符合要求", "您设置的新密码长度不符合要求\n请重新填写", "再试一次", null);
    }

    public void showRealNameErr() {
        showDialog("认证失败", "实名认证信息失败，请再试一试", "再试一次", null);
    }

    public void showRechargeLimitErr() {
        showDialog("设置失败", "设置充值限额失败，请再试一试", "再试一次", null);
    }

    public void showRechargeLimitOk(final HintDialogCallback call) {
        showDialog("设置成功", "设置充值限额成功", "回到个人中心", call);
    }

    public void showSaveUserinfoErr() {
        showDialog("保存失败", "保存信息失败，请再试一试", "再试一次", null);
    }

    public void showSaveUserinfoOk(final HintDialogCallback call) {
        showDialog("保存成功", "保存信息成功", "回到个人中心", call);
    }

    public void showUnBindPhoneErr() {
        showDialog("解绑失败", "解绑手机失败，请再试一试", "再试一次", null);
    }

    public BaseHintDialog showUnBindPhoneHint(String account, OnClickListener onClickListener1, OnClickListener onClickListener2) {
        // The account string is quoted inside the warning text; the left button continues the
        // unbind and the right one resets the password.
        return showDialog("账号安全提示", "请谨记账号\"" + account + "\"的登录密码\n解绑手机后若密码丢失,无法找回", "继续解绑", "重置密码", onClickListener1, onClickListener2);
    }

    public void showUnBindPhoneOk(final HintDialogCallback call) {
        showDialog("解绑成功", "解绑手机成功", "回到个人中心", call);
    }

    public void showUnbindEmailDialogOk(final HintDialogCallback call) {
        showDialog("邮件已发送", "请进入邮箱查收并点击链接\n（邮件有效期为1小时）", "我知道了", call);
    }

    public void showUpdatePwdErr() {
        showDialog("修改密码失败", "修改密码失败，请再试一试", "再试一次", null);
    }

    public void showUpdatePwdErr(String content) {
        showDialog("修改密码失败", content, "再试一次", null);
    }

    public void showUpdatePwdOk(final HintDialogCallback call) {
        showDialog("修改密码成功", "修改密码成功", "回到个人中心", call);
    }

}
