/*
 * Hosts every login and registration page as a view swapped into one FrameLayout rather than as
 * separate activities. Each clickable view carries an Integer tag holding an OPERATE_* constant,
 * and onClick dispatches on it: it either lazily creates and shows a page, forwards the action to
 * an existing page, or starts WebviewPageActivity or AccountActivity. onCreate shows the
 * auto-login page when KkkService.mSession exists, unless the intent's "type" extra is 1. Results
 * from child activities for phone binding and real-name checks arrive in onActivityResult, which
 * shows a blank BaseLoginView and continues the flow by result code.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.draritro.sdk.ui.account.AccountRegisterPage;
import cn.draritro.sdk.ui.account.AutoLoginPage;
import cn.draritro.sdk.ui.account.BaseLoginView;
import cn.draritro.sdk.ui.account.LoginAccountPage;
import cn.draritro.sdk.ui.account.PhoneLoginView;
import cn.draritro.sdk.ui.account.PhoneRegisterView;
import cn.draritro.sdk.ui.account.RealNameAddView;
import cn.draritro.sdk.ui.account.RealNameRegisterPage;
import cn.draritro.sdk.ui.account.RealNameRegisterView;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.SpHelper;

/**
 * 该类作为整个登录的框架，进行页面框架的搭建
 *
 */
public class LoginActivity extends Activity implements View.OnClickListener {

    /**
     * 当前页面，用作于切换页面时赋值
     */
    private BaseLoginView currentView;

    /**
     * 以下为各个页面的声明
     */
    private FrameLayout containerView;
    /**
     * Pages are created on first navigation and then reused, so returning to a page shows the same
     * instance instead of a new one.
     */
    private AutoLoginPage autoLoginView;
    private LoginAccountPage accountLoginView;
    private PhoneLoginView phoneLoginView;
    private AccountRegisterPage accountRegisteView;
    private PhoneRegisterView phoneRegisteView;
    private RealNameAddView realNameView;
    /** 空白页面, 用于区分登录后绑定、注册后绑定及实名认证的结果处理 */
    private BaseLoginView emptyView;
    /** 实名注册页面 **/
    private RealNameRegisterPage accountRealNameRegisteView;
    private RealNameRegisterView phoneRealNameRegisterView;

    /**
     * Tag values read in onClick, numbered 1 to 27 with no repeats; views must store them as
     * Integer, because onClick casts the tag.
     */
    public static final int OPERATE_SWITCH_ACCOUNT = 1;

    public static final int OPERATE_JUMP_PHONE_LOGIN = 2;

    public static final int OPERATE_SELECT_ACCOUNT = 3;

    public static final int OPERATE_JUMP_FORGET_PASSWORD = 4;

    public static final int OPERATE_ACCOUNT_LOGIN = 5;

    public static final int OPERATE_JUMP_ACCOUNT_REGISTER = 6;

    public static final int OPERATE_HELP = 7;

    public static final int OPERATE_JUMP_PHONE_REGISTER = 8;

    public static final int OPERATE_DECLARE_REGISTER_AGREEMENT = 9;

    public static final int OPERATE_ACCOUNT_REGISTER = 10;

    public static final int OPERATE_JUMP_ACCOUNT_LOGIN = 11;

    public static final int OPERATE_GET_CODE = 12;

    public static final int OPERATE_PHONE_LOGIN = 13;

    public static final int OPERATE_PHONE_REGISTER = 14;

    public static final int OPERATE_JUMP_ACCOUNT_REAL_NAME_REGISTER = 15;

    public static final int OPERATE_JUMP_PHONE_REAL_NAME_REGISTER = 16;

    public static final int OPERATE_ACCOUNT_REAL_NAME_REGISTER = 17;

    public static final int OPERATE_PHONE_REAL_NAME_REGISTER = 18;

    public static final int OPERATE_JUMP_REAL_NAME_ADD_REGISTER = 19;

    public static final int OPERATE_JUMP_REAL_NAME_ADD_LOGIN = 20;

    public static final int OPERATE_REAL_NAME_ADD = 21;

    public static final int OPERATE_SHOW_LOGIN_NOTICE = 22;
    public static final int OPERATE_SHOW_LOGIN_REAL_NAME = 23;
    public static final int OPERATE_SHOW_LOGIN_BIND_PHONE = 24;
    public static final int OPERATE_SHOW_REGISTER_BIND_PHONE = 25;


    public static final int OPERATE_JUMP_BIND_PHONE_REGISTER = 26;
    public static final int OPERATE_JUMP_BIND_PHONE_LOGIN = 27;

    // 记录日志信息, 累加对应操作的计数
    private void recordLog(Context context, int actionId) {
        // Counts per action under the key "log2_" plus the id. For example, id 3 holding 4 becomes
        // 5; the starting value for a missing key is SpHelper's default. These ids are their own
        // numbering, not the OPERATE constants: OPERATE_JUMP_PHONE_LOGIN records 3.
        int value = SpHelper.getInt(context, "log2_" + actionId);
        SpHelper.putInt(context, "log2_" + actionId, value + 1);
    }

    /**
     * 进行页面切换工作
     */
    private void replaceView(BaseLoginView newView) {
        // Removing the old page first matters because a FrameLayout would otherwise stack the
        // pages on top of each other.
        containerView.removeAllViews();
        containerView.addView(newView.contentView);

        setContentView(containerView);
        containerView.requestFocus();

        currentView = newView;

        // The auto-login, real-name-add and blank pages get a transparent background; switching to
        // other pages leaves whatever background is currently set.
        if (currentView == autoLoginView || currentView == realNameView || currentView == emptyView) {
            containerView.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode is ignored; only resultCode selects the branch. The blank page is shown
        // first, so the dialog or flow that follows sits over an empty window and currentView
        // points at emptyView. Codes outside 0 to 5 leave just the blank page.
        if (emptyView == null) {
            emptyView = new BaseLoginView(this);
        }
        replaceView(emptyView);
        switch (resultCode) {
            case 0:// 登录后绑定手机回调
                Logger2.log("登录后绑定手机成功");
                emptyView.dispatchAfterLogin(0, this, this);
                break;
            case 1:// 注册后绑定手机回调成功
                Logger2.log("注册后绑定手机成功");
                emptyView.dispatchAfterLogin(1, this, this);
                break;
            case 2:// 实名验证成功回调
                Logger2.log("实名验证成功");
                emptyView.onLoginComplete(this, this);
                break;
            case 3:// 登录后绑定手机回调失败
                Logger2.log("登录后绑定手机失败");
                emptyView.onAccountLogin(this, this);
                break;
            case 4:// 注册后绑定手机回调失败
                Logger2.log("注册后绑定手机失败");
                emptyView.onPhoneRegister(this, this);
                break;
            case 5:// 实名验证失败回调
                Logger2.log("实名验证失败");
                emptyView.showRealNameDialog(this, this);
                break;
            default:
                break;
        }
    };

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; a pending auto-login is then cancelled so it cannot
        // complete after the user has backed out.
        super.onBackPressed();

        if (currentView != null && autoLoginView != null && currentView == autoLoginView) {
            autoLoginView.cancelAutoLogin();
        }
    }

    @Override
    public void onClick(View v) {
        // Every view that uses this listener must carry an Integer tag; unknown values fall
        // through to default and do nothing.
        int tag = (Integer) v.getTag();
        switch (tag) {
            case OPERATE_JUMP_PHONE_LOGIN:
                recordLog(this, 3);
                if (phoneLoginView == null) {
                    phoneLoginView = new PhoneLoginView(this, this);
                }
                replaceView(phoneLoginView);
                break;

            case OPERATE_SWITCH_ACCOUNT:
                if (autoLoginView != null) {
                    autoLoginView.shouldShowPhoneBindPrompt(this);
                }
                break;

            case OPERATE_SELECT_ACCOUNT:
                if (accountLoginView != null) {
                    accountLoginView.toggleAccountSelector(this);
                }
                break;

            case OPERATE_JUMP_FORGET_PASSWORD:
                recordLog(this, 5);
                // Without init data, WebviewPageActivity is started with no "webview_url" extra.
                Intent intent = new Intent(this, WebviewPageActivity.class);
                if (KkkService.initResult != null) {
                    intent.putExtra("webview_url", KkkService.initResult.getForgetUrl());
                    intent.putExtra("flag", 1);
                }
                startActivity(intent);
                break;

            case OPERATE_ACCOUNT_LOGIN:
                if (accountLoginView != null) {
                    accountLoginView.updateFloatViewVisibility(this);
                }
                break;

            case OPERATE_JUMP_ACCOUNT_REGISTER:
                recordLog(this, 2);
                if (accountRegisteView == null) {
                    accountRegisteView = new AccountRegisterPage(this, this);
                }
                replaceView(accountRegisteView);
                break;

            case OPERATE_HELP:
                recordLog(this, 6);
                Intent intent2 = new Intent(this, WebviewPageActivity.class);
                intent2.putExtra("webview_url", KkkService.initResult.getHelpUrl());
                intent2.putExtra("flag", 1);
                startActivity(intent2);
                break;

            case OPERATE_JUMP_PHONE_REGISTER:
                recordLog(this, 4);
                if (phoneRegisteView == null) {
                    phoneRegisteView = new PhoneRegisterView(this, this);
                }
                replaceView(phoneRegisteView);
                break;

            case OPERATE_DECLARE_REGISTER_AGREEMENT:
                recordLog(this, 7);
                Intent agreedIntent = new Intent(this, WebviewPageActivity.class);
                agreedIntent.putExtra("webview_url", KkkService.initResult.getXieyiUrl());
                agreedIntent.putExtra("flag", 1);
                startActivity(agreedIntent);
                break;

            case OPERATE_ACCOUNT_REGISTER:
                if (accountRegisteView != null) {
                    accountRegisteView.updateFloatViewVisibility(this);
                }
                break;

            case OPERATE_JUMP_ACCOUNT_LOGIN:
                recordLog(this, 1);
                if (accountLoginView == null) {
                    accountLoginView = new LoginAccountPage(this, this);
                }
                replaceView(accountLoginView);
                break;

            // One tag serves three pages, so the clicked view's id is compared with ids looked up
            // by resource name at run time to find which page's code button was pressed.
            case OPERATE_GET_CODE:
                int id = v.getId();
                if (id == ResourceUtil.getResId(this, "id", "kkk_login_phone_get_code")) {
                    phoneLoginView.getVerificationCode(this);
                } else if (id == ResourceUtil.getResId(this, "id", "kkk_register_phone_get_code")) {
                    phoneRegisteView.updateFloatViewVisibility(this);
                } else if (id == ResourceUtil.getResId(this, "id", "kkk_register_real_name_phone_get_code")) {
                    phoneRealNameRegisterView.shouldShowPhoneBindPrompt(this);
                }
                break;

            case OPERATE_PHONE_LOGIN:
                if (phoneLoginView != null) {
                    phoneLoginView.phoneLogin(this);
                }
                break;

            case OPERATE_PHONE_REGISTER:
                if (phoneRegisteView != null) {
                    phoneRegisteView.shouldShowPhoneBindPrompt(this);
                }
                break;
            /**
             * 实名注册
             * **/
            case OPERATE_JUMP_ACCOUNT_REAL_NAME_REGISTER:
                recordLog(this, 2);
                if (accountRealNameRegisteView == null) {
                    accountRealNameRegisteView = new RealNameRegisterPage(this, this);
                }
                replaceView(accountRealNameRegisteView);
                break;

            case OPERATE_JUMP_PHONE_REAL_NAME_REGISTER:
                recordLog(this, 4);
                if (phoneRealNameRegisterView == null) {
                    phoneRealNameRegisterView = new RealNameRegisterView(this, this);
                }
                replaceView(phoneRealNameRegisterView);
                break;

            case OPERATE_ACCOUNT_REAL_NAME_REGISTER:
                if (accountRealNameRegisteView != null) {
                    accountRealNameRegisteView.updateFloatViewVisibility(this);
                }
                break;

            case OPERATE_PHONE_REAL_NAME_REGISTER:
                // 开始注册账号
                if (phoneRealNameRegisterView != null) {
                    phoneRealNameRegisterView.updateFloatViewVisibility(this);
                }
                break;
            case OPERATE_JUMP_REAL_NAME_ADD_REGISTER:
                if (realNameView == null) {
                    realNameView = new RealNameAddView(this, this);
                }
                // actionType is set on every jump because the reused instance may still hold a
                // value from an earlier use.
                realNameView.actionType = 1;
                replaceView(realNameView);
                break;
            case OPERATE_JUMP_REAL_NAME_ADD_LOGIN:
                // Opens the web real-name page for result with "2" as its extend value; the
                // outcome comes back through onActivityResult.
                SdkCenterManger.getInstance().showRealNameViewForResult(this, "2");
                break;
            case OPERATE_REAL_NAME_ADD:
                if (realNameView != null) {
                    realNameView.updateFloatViewVisibility(this);
                }

                break;
            // This case and the three after it show the blank page and then open a dialog or
            // follow-up flow over it, the same way onActivityResult does.
            case OPERATE_SHOW_LOGIN_NOTICE:
                if (emptyView == null) {
                    emptyView = new BaseLoginView(this);
                }
                replaceView(emptyView);
                emptyView.showExitDialog(this);
                break;
            case OPERATE_SHOW_LOGIN_REAL_NAME:
                if (emptyView == null) {
                    emptyView = new BaseLoginView(this);
                }
                replaceView(emptyView);
                emptyView.showRealNameDialog(this, this);
                break;
            case OPERATE_SHOW_LOGIN_BIND_PHONE:
                if (emptyView == null) {
                    emptyView = new BaseLoginView(this);
                }
                replaceView(emptyView);
                // 登录完后绑定手机
                emptyView.onAccountLogin(this, this);
                break;
            case OPERATE_SHOW_REGISTER_BIND_PHONE:
                if (emptyView == null) {
                    emptyView = new BaseLoginView(this);
                }
                replaceView(emptyView);
                emptyView.onPhoneRegister(this, this);
                break;
            case OPERATE_JUMP_BIND_PHONE_REGISTER:
				/*显式启动用户中心，并跳转*/
				AccountActivity.startAccountActivity(this, 3, 3,"1");
                break;
            case OPERATE_JUMP_BIND_PHONE_LOGIN:
				AccountActivity.startAccountActivity(this, 3, 3,"0");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        containerView = new FrameLayout(this);
        Intent intent = getIntent();
        // With a session and no "type" extra (default 0), the auto-login page opens. Type 1, or no
        // session, opens the account login page and counts action 1.
        if (KkkService.mSession != null && intent.getIntExtra("type", 0) != 1) {
            autoLoginView = new AutoLoginPage(this, this);
            replaceView(autoLoginView);
        } else {
            recordLog(this, 1);
            accountLoginView = new LoginAccountPage(this, this);
            replaceView(accountLoginView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (currentView != null) {
            // The current page's dialog is dismissed so it does not outlive the activity's window.
            currentView.dismissDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (containerView != null) {
            String name = "kkk_login_register_bg";
            // Portrait uses kkk_login_register_bg and any other orientation uses
            // kkk_login_register_bg_land; the drawable id is resolved by name.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                name = "kkk_login_register_bg_land";
            }
            int resId = ResourceUtil.getResId(this, "drawable", name);
            containerView.setBackgroundResource(resId);
        }
    }

}
