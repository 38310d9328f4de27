/*
 * Turns login and registration server responses into an active session, then routes the user
 * through the follow-up steps the server settings ask for. A response is decrypted by
 * decryptResponse and restored into the shared KkkService.mSession. It is then checked against the
 * phone-binding, registration-UI and real-name settings. Each follow-up reaches the caller's
 * View.OnClickListener as a throwaway View with a numeric tag, fired with performClick. When no
 * follow-up applies, onLoginComplete reports success through the KkkService callbacks and then
 * either raises the login-notice tag or finishes the Activity. Shared helpers also validate form
 * input and run the verification-code countdown.
 */
package cn.draritro.sdk.ui.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.entry.InitInfo2;
import cn.draritro.sdk.ui.TipsDialog;
import cn.draritro.sdk.ui.floatview.FloatBallManager;
import cn.draritro.sdk.util.AesCbcHex;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.EncoderUtil;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.SdkUtils;
import cn.draritro.sdk.util.SpHelper;
import cn.draritro.sdk.util.StringUtil2;
import cn.draritro.sdk.util.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseLoginView {

    /**
     * Root view of the page. The Context constructor makes it a bare View; the Activity
     * constructor makes it the inflated layout.
     */
    public View contentView;

    /**
     * Set from a successful verification-code response and null until one arrives. Subclasses send
     * it along with the code when logging in.
     */
    protected String codeSign;

    /**
     * Timeout value taken from the same verification-code response as codeSign.
     */
    protected String codeTimeout;

    /**
     * Loading dialog that a subclass shows around a request; dismissDialog clears it.
     */
    protected Dialog loadingDialog;

    public BaseLoginView(Context context) {
        this.contentView = new View(context);
    }

    public BaseLoginView(Activity activity, String layoutName) {
        this.inflateLayout(activity, layoutName);
    }

    /**
     * Dismisses the dialog only while it is showing, then drops the reference, so a second call
     * does nothing. A dialog that exists but isn't showing is kept.
     */
    public void dismissDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    /**
     * Builds the failure toast from three parts: an optional network prefix, a label chosen by
     * type (0 to 6; other types give no label), and the server's msg. For example, type 2 with
     * {"msg":"x"} shows 手机登录失败, x.
     */
    private void showErrorMessage(int type, Activity context, String string) {

        StringBuilder message = new StringBuilder();
        // An empty response means there was no server reply. Parsing it below then fails, so
        // detail stays empty.
        if (TextUtils.isEmpty(string)) {
            message.append("网络异常, ");
        }
        String detail = "";
        try {
            detail = ", " + new JSONObject(string).getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (type) {
            case 0:
                message.append("账号登录失败");
                break;
            case 1:
                message.append("账号注册失败");
                break;
            case 2:
                message.append("手机登录失败");
                break;
            case 3:
                message.append("手机注册失败");
                break;
            case 4:
                message.append("账户实名注册失败");
                break;
            case 5:
                message.append("手机实名注册失败");
                break;
            case 6:
                message.append("自动登录失败");
                break;
        }
        message.append(detail);
        ToastUtil2.showToast(context, message.toString());
    }

    // 页面主操作（登录/注册等），由各页面实现
    public void updateFloatViewVisibility(Activity activity) {
    }

    /**
     * Reads per-user flags stored under the user name plus an underscore and passes them to the
     * float ball. It needs a non-null session.
     */
    private void restoreRedDots(Activity context) {

        String prefix = KkkService.mSession.userName + "_";

        boolean tweetShow = SpHelper.getBoolean(context, prefix + "tweet_show");
        boolean packageShow = SpHelper.getBoolean(context, prefix + "package_show");

        FloatBallManager.getInstance().hideRedDots(tweetShow, packageShow);
    }

    /**
     * Looks the layout up by name in the app's own package at run time and inflates it without a
     * parent.
     */
    private void inflateLayout(Activity context, String layoutName) {

        int id = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
        this.contentView = LayoutInflater.from(context).inflate(id, null);
    }

    /**
     * Returns true whenever the prompt count is nonzero. When the count is zero, it returns true
     * only once 24 hours have passed since the stored show_time; for example, a show_time 10 hours
     * old gives false.
     */
    private boolean needPhoneBindPrompt(Activity context) {
        if (KkkService.mSession.phoneBindPromptTimes == 0) {
            //24 小时弹窗一次
            long showTime = SpHelper.getLong(context, "show_time");
            if (System.currentTimeMillis() - showTime < 86400000) {
                return false;
            }
        }
        return true;
    }

    /**
     * Toasts the success label for types 0 to 6 (other types give an empty text), then finishes
     * the login through onLoginComplete.
     */
    private void onLoginSuccess(int type, Activity context, View.OnClickListener listener) {

        String message = "";
        switch (type) {
            case 0:
                message = "账号登录成功";
                break;
            case 1:
                message = "账号注册成功";
                break;
            case 2:
                message = "手机登录成功";
                break;
            case 3:
                message = "手机注册成功";
                break;
            case 4:
                message = "账户实名注册成功";
                break;
            case 5:
                message = "手机实名注册成功";
                break;
            case 6:
                message = "自动登录成功";
                break;
        }
        ToastUtil2.showToast(context, message);
        onLoginComplete(context, listener);
    }

    // Records the prompt time, then hands the tag to the listener through a synthetic click
    private void dispatchTagAfterPrompt(int tag, Activity context, View.OnClickListener listener) {

        // Storing the time here is what makes needPhoneBindPrompt wait 24 hours before prompting
        // again while the prompt count is zero.
        SpHelper.putLong(context, "show_time", System.currentTimeMillis());
        View view = new View(context);
        view.setTag(tag);
        view.setOnClickListener(listener);
        // performClick runs the listener synchronously with this detached view, and the listener
        // reads the tag to choose the next screen.
        view.performClick();
    }

    /**
     * Raises tag 22, which onLoginComplete uses when a login notice is configured. Unlike
     * dispatchTagAfterPrompt, it leaves show_time untouched.
     */
    private void dispatchDefaultTag(Activity context, View.OnClickListener listener) {

        View view = new View(context);
        view.setTag(22);
        view.setOnClickListener(listener);
        view.performClick();
    }

    /**
     * Tag 25 is used after account registration (type 1). Tag 24, below, is used after account or
     * auto login (types 0 and 6). Both record the prompt time.
     */
    private void dispatchPhoneBindPrompt(Activity context, View.OnClickListener listener) {

        dispatchTagAfterPrompt(25, context, listener);
    }

    private void dispatchLoginBindPrompt(Activity context, View.OnClickListener listener) {

        dispatchTagAfterPrompt(24, context, listener);
    }

    /**
     * Expects a JSON object whose data member holds the ciphertext in d and a seed in ts; a
     * missing member throws JSONException to the caller. The AES-CBC key comes from ts: its MD5,
     * written twice in a row, then passed through StringUtil2.sampleString.
     */
    public String decryptResponse(String responseString) throws JSONException {

        JSONObject jSONObject = new JSONObject(responseString);
        JSONObject data = jSONObject.getJSONObject("data");
        String content = data.getString("d");
        String key = data.getString("ts");
        key = EncoderUtil.encodeByMD5(key);
        key = key + key;
        key = StringUtil2.sampleString(key);
        String result = AesCbcHex.decrypt(content, key);
        Logger2.log("decrypt result: " + result);
        // Returns the decrypted text, which callers parse again as JSON.
        return result;
    }

    /**
     * Shows the unbound-phone warning according to phoneBindCfg. A value of 2 gives a dialog with
     * only a confirm button; 1 adds a postpone button; any other value, or a null session, shows
     * and dispatches nothing. Confirming raises the account tag for type, and postponing continues
     * through dispatchAfterLogin.
     */
    public void showPhoneBindRiskDialog(final int type, final Activity context, final View.OnClickListener listener) {

        if (KkkService.mSession != null) {
            int flag = KkkService.mSession.phoneBindCfg;
            if (flag == 2) {
                TipsDialog dialog = DialogHelper.showPlainTipsDialog(context,
                        "账号风险提示",
                        "您的账号未绑定手机, 存在盗号风险, 为了避免造成不必要的损失, 请您尽快进行绑定手机操作",
                        "立即绑定手机");

                dialog.setOnConfirmListener(new TipsDialog.TipsActionListener() {

                    @Override
                    public void onConfirm() {

                        dispatchAccountTag(type, context, listener);
                    }
                });
            } else if (flag == 1) {
                TipsDialog dialog = DialogHelper.showTipsDialogWithCancel(context,
                        "账号风险提示",
                        "您的账号未绑定手机, 存在盗号风险, 为了避免造成不必要的损失, 请您尽快进行绑定手机操作",
                        "立即绑定手机", "以后再说");
                dialog.setOnConfirmListener(new TipsDialog.TipsActionListener() {

                    @Override
                    public void onConfirm() {
                        dispatchAccountTag(type, context, listener);
                    }
                });

                dialog.setOnCancelListener(new TipsDialog.TipsCancelListener() {

                    @Override
                    public void onCancel() {
                        dispatchAfterLogin(type, context, listener);
                    }
                });
            }
        }
    }

    /**
     * Reports success to the game's login callback with oldId as text, the session timestamp and
     * sign, and marks the service as logged in. The real-name callback gets the age only when
     * realNameStatus is 1. If a login notice is configured, tag 22 goes to the listener; otherwise
     * the Activity is finished.
     */
    public void onLoginComplete(Activity context, View.OnClickListener listener) {

        if (KkkService.mSession != null && KkkService.loginCallBack != null) {
            KkkService.loginCallBack.callback(0, KkkService.mSession.oldId + "", KkkService.mSession.timestamp,
                    KkkService.mSession.sign, "登录成功");

            KkkService.isLogin = true;
        }

        if (KkkService.mSession != null && KkkService.mSession.realNameStatus == 1 && KkkService.commonCallBack != null) {
            KkkService.commonCallBack.realNameOnFinish(KkkService.mSession.age);
        }

        if (KkkService.initResult != null && KkkService.initResult.getLoginNotice() != null) {
            dispatchDefaultTag(context, listener);
        } else {
            context.finish();
        }
    }

    /**
     * Handles the send-code response: on success it stores codeSign and codeTimeout and starts the
     * countdown. If decryption fails, msg is read from the raw text. If decryption succeeded but a
     * later field is missing, string already holds the decrypted text, so msg is read from that.
     */
    protected void requestVerificationCode(Activity activity, String string, TextView getCodeView) {
        try {
            string = decryptResponse(string);
            JSONObject jSONObject = new JSONObject(string);
            codeSign = jSONObject.getString("code_sign");
            codeTimeout = jSONObject.getString("timeout");
            startCountdown(getCodeView);
        } catch (JSONException e) {
            e.printStackTrace();
            String detail;
            try {
                detail = ", " + new JSONObject(string).getString("msg");
            } catch (JSONException e2) {
                e2.printStackTrace();
                detail = "";
            }
            // An empty response means there was no reply at all, so a network message replaces the
            // server detail.
            if (TextUtils.isEmpty(string)) {
                ToastUtil2.showToast(activity, "网络异常, 短信发送失败");
            } else {
                ToastUtil2.showToast(activity, "发送验证码失败" + detail);
            }
        }
    }

    /**
     * Greys out and disables the button, then reschedules itself every 1000 ms on the view's
     * handler, lowering countdownSeconds each tick. Starting from 60, the text reads 等待60s, then
     * 等待59s, and so on. On the 60th tick the counter reaches 0, is reset to 60, and the button is
     * re-enabled with its normal colours.
     */
    protected void startCountdown(final TextView getCodeView) {
        getCodeView.setTextColor(Color.parseColor("#a9aba9"));
        getCodeView.setBackgroundResource(ResourceUtil.getResourceId(getCodeView.getContext(), "drawable", "kkk_gray_shape"));
        getCodeView.setClickable(false);
        getCodeView.setText("等待" + countdownSeconds + "s");
        getCodeView.postDelayed(new Runnable() {

            @Override
            public void run() {
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    countdownSeconds = 60;
                    getCodeView.setText("获取验证码");
                    getCodeView.setClickable(true);
                    getCodeView.setTextColor(getCodeView.getResources().getColorStateList(
                            ResourceUtil.getResourceId(getCodeView.getContext(), "drawable", "kkk_text_color_5_selector")));
                    getCodeView.setBackgroundResource(ResourceUtil.getResourceId(getCodeView.getContext(), "drawable", "kkk_org_gray_shape"));
                } else {
                    getCodeView.setText("等待" + countdownSeconds + "s");
                    getCodeView.postDelayed(this, 1000);
                }
            }
        }, 1000);
        ToastUtil2.showToast(getCodeView.getContext(), "验证码发送成功, 请注意查收");
    }

    /**
     * Static, so every login view shares one countdown. Resetting it to 60 when it reaches zero is
     * what lets the next request start from 60 again.
     */
    private static int countdownSeconds = 60;

    /**
     * Same as requestLogin, but with no account name.
     */
    protected boolean performLogin(int type, Activity context, String response, View.OnClickListener listener) {

        return requestLogin(null, type, context, response, listener);
    }

    /**
     * Checks in order: both fields present, no leading underscore, the name rule for type
     * (isValidUsername for 0, isValidAccount otherwise), then the password rule. Each failure
     * toasts one message and returns false.
     */
    protected boolean validateAccount(int type, Activity activity, String accountString, String passwordString) {
        if (TextUtils.isEmpty(accountString) || TextUtils.isEmpty(passwordString)) {
            ToastUtil2.showToast(activity, "用户名密码不能为空");
        } else {
            // accountString is non-empty here, so charAt(0) is in range.
            if ("_".equals(String.valueOf(accountString.charAt(0)))) {
                ToastUtil2.showToast(activity, "用户名不能以_开头");
            } else {
                if (type == 0) {
                    if (!SdkUtils.isValidUsername(accountString)) {
                        ToastUtil2.showToast(activity, "用户名需为5-20位字母或数字");
                        return false;
                    }
                } else {
                    if (!SdkUtils.isValidAccount(accountString)) {
                        ToastUtil2.showToast(activity, "用户名需为5-20位字母与数字组合");
                        return false;
                    }
                }
                if (!SdkUtils.isAlphanumeric(passwordString)) {
                    ToastUtil2.showToast(activity, "登录密码需为6-20位字母或数字");
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Blocks the action until the agreement box is ticked, toasting a reminder otherwise.
     */
    protected boolean checkAgreement(Activity activity, CheckBox checkView) {
        if (!checkView.isChecked()) {
            ToastUtil2.showToast(activity, "请勾选<示例游戏网络服务协议>");
            return false;
        }
        return true;
    }

    /**
     * Toasts and returns false for an empty number or one that SdkUtils.isAlwaysValid rejects.
     */
    protected boolean validatePhone(Activity activity, String phoneNumberString) {
        if (TextUtils.isEmpty(phoneNumberString)) {
            ToastUtil2.showToast(activity, "手机号不能为空");
        } else {
            if (SdkUtils.isAlwaysValid(phoneNumberString)) {
                return true;
            } else {
                ToastUtil2.showToast(activity, "手机号格式错误");
            }
        }
        return false;
    }

    /**
     * Same as validatePhone, but also requires a non-empty code; the code's format is not checked
     * here.
     */
    protected boolean validatePhoneAndCode(Activity context, String phoneNumberString, String codeString) {
        if (TextUtils.isEmpty(phoneNumberString)) {
            ToastUtil2.showToast(context, "手机号不能为空");
        } else if (TextUtils.isEmpty(codeString)) {
            ToastUtil2.showToast(context, "验证码不能为空");
        } else {
            if (SdkUtils.isAlwaysValid(phoneNumberString)) {
                return true;
            } else {
                ToastUtil2.showToast(context, "手机号格式错误");
            }
        }
        return false;
    }

    /**
     * Central handler for a login or register response. Empty input or a JSON failure toasts
     * through showErrorMessage and returns false, while a null session after restoreSession
     * returns false with no toast. Types 0, 2 and 6 take the login branch, 1 and 3 the register
     * branch, and other types go straight to onLoginSuccess. True means a follow-up or success
     * step was dispatched.
     */
    protected boolean requestLogin(String account, int type, Activity activity, String string, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(string)) {
            try {
                String sessionJson = decryptResponse(string);
                ApiClient.getInstance(activity).restoreSession(account, type, sessionJson);
                if (KkkService.mSession == null) {
                    return false;
                }
                // Register branch, in priority order: a due phone-bind prompt (account register
                // only), then the phone page when regUiCfg is 2, then real-name verification. Only
                // if none applies does it fall through to onLoginSuccess.
                if (type != 0 && type != 2 && type != 6) {
                    if (type == 1 || type == 3) {
                        KkkService.redDotUpdate(activity);
                        if (type == 1 && KkkService.mSession.phoneBindCfg != 0) {
                            if (this.needPhoneBindPrompt(activity)) {
                                dispatchPhoneBindPrompt(activity, listener);
                                return true;
                            }
                        }

                        if (KkkService.initResult != null && KkkService.initResult.getRegUiCfg() == 2) {
                            // Increments the counter stored under log2_8 before opening the phone
                            // page with tag 19.
                            int count = SpHelper.getInt(activity, "log2_8");
                            SpHelper.putInt(activity, "log2_8", count + 1);
                            dispatchPhoneTag(1, activity, listener);
                            return true;
                        }

                        if (KkkService.mSession.loginRealNameCfg != 0) {
                            dispatchRealNameVerify(activity, listener);
                            return true;
                        }
                    }
                } else {
                    // Login branch: red dots are restored from the stored flags before the
                    // refresh. Phone login (type 2) skips the bind prompt and goes straight to the
                    // real-name check.
                    restoreRedDots(activity);
                    KkkService.redDotUpdate(activity);
                    if ((type == 0 || type == 6) && KkkService.mSession.phoneBindCfg != 0) {
                        if (this.needPhoneBindPrompt(activity)) {
                            dispatchLoginBindPrompt(activity, listener);
                            return true;
                        }
                    }

                    if (KkkService.mSession.loginRealNameCfg != 0) {
                        dispatchRealNameVerify(activity, listener);
                        return true;
                    }
                }
                // Reached when no follow-up applies, which includes types 4 and 5.
                onLoginSuccess(type, activity, listener);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Also reached after a JSONException, with the raw response.
        showErrorMessage(type, activity, string);
        return false;
    }

    /**
     * Tag 27 for type 0 and 26 for type 1; any other type leaves the tag null.
     */
    protected void dispatchAccountTag(int type, Activity context, View.OnClickListener listener) {

        View view = new View(context);
        if (type == 0) {
            view.setTag(27);
        } else if (type == 1) {
            view.setTag(26);
        }
        view.setOnClickListener(listener);
        view.performClick();
    }

    public void onAccountLogin(Activity activity, View.OnClickListener listener) {

        showPhoneBindRiskDialog(0, activity, listener);
    }

    /**
     * Checks the name, then the ID number, then the ID format via SdkUtils.isIdCard, toasting the
     * first failure.
     */
    protected boolean validateRealName(Activity activity, String nameString, String idCardString) {
        if (TextUtils.isEmpty(nameString)) {
            ToastUtil2.showToast(activity, "姓名不能为空");
        } else if (TextUtils.isEmpty(idCardString)) {
            ToastUtil2.showToast(activity, "身份证号不能为空");
        } else if (!SdkUtils.isIdCard(idCardString)) {
            ToastUtil2.showToast(activity, "身份证格式错误");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Tag 19 for type 1 and 20 for any other value; showRealNameDialog passes 2.
     */
    protected void dispatchPhoneTag(int type, Activity activity, View.OnClickListener listener) {

        View view = new View(activity);
        if (type == 1) {
            view.setTag(19);
        } else {
            view.setTag(20);
        }
        view.setOnClickListener(listener);
        view.performClick();
    }

    /**
     * Shows the configured login notice after logging its display to the server, sending the
     * session id, or 0 when there is no session. Confirm and close both finish the Activity.
     * Without a notice nothing is shown and the Activity stays open.
     */
    public void showExitDialog(final Activity context) {

        if (KkkService.initResult != null && KkkService.initResult.getLoginNotice() != null) {
            ApiClient.getInstance(context).sendNoticeLog(0, KkkService.initResult.getLoginNotice().getId(), (KkkService.mSession != null ? KkkService.mSession.sessionId
                    : 0));
            InitInfo2 info = KkkService.initResult.getLoginNotice();
            TipsDialog dialog = DialogHelper.showTipsDialog(context, info.getTitle(), info.getContent(),
                    "好的, 我知道了");
            dialog.setOnConfirmListener(new TipsDialog.TipsActionListener() {

                @Override
                public void onConfirm() {

                    context.finish();
                }
            });

            dialog.setOnCloseListener(new TipsDialog.TipsCloseListener() {

                @Override
                public void onClose() {

                    context.finish();
                }
            });
        }
    }

    public void onPhoneRegister(Activity activity, View.OnClickListener listener) {

        showPhoneBindRiskDialog(1, activity, listener);
    }

    /**
     * Continues after the bind warning is postponed. Type 0 goes to real-name verification when
     * required; type 1 goes to the phone page when regUiCfg is 2, else to real-name verification;
     * otherwise, and for other types, the login completes. It reads mSession without a null check,
     * so a session must exist.
     */
    public void dispatchAfterLogin(int type, Activity activity, View.OnClickListener listener) {

        if (type == 0) {
            if (KkkService.mSession.loginRealNameCfg != 0) {
                dispatchRealNameVerify(activity, listener);
                return;
            }
        } else if (type == 1) {
            if (KkkService.initResult != null && KkkService.initResult.getRegUiCfg() == 2) {
                int count = SpHelper.getInt(activity, "log2_8");
                SpHelper.putInt(activity, "log2_8", count + 1);
                dispatchPhoneTag(1, activity, listener);
                return;
            }

            if (KkkService.mSession.loginRealNameCfg != 0) {
                dispatchRealNameVerify(activity, listener);
                return;
            }
        }
        onLoginComplete(activity, listener);
    }

    /**
     * Asks for real-name details according to loginRealNameCfg. A value of 1 only allows filling
     * them in; 2 also allows postponing, which completes the login. Both confirm paths raise tag
     * 20. Other values, or a null session, show nothing.
     */
    public void showRealNameDialog(final Activity context, final View.OnClickListener listener) {

        if (KkkService.mSession != null) {
            int flag = KkkService.mSession.loginRealNameCfg;
            if (flag == 1) {
                TipsDialog dialog = DialogHelper.showPlainTipsDialog(context,
                        "请完善您的个人信息",
                        "根据国家政策要求, 游戏用户需使用, 有效身份证进行实名制验证, 请补充提交您的个人信息",
                        "填写我的实名信息");

                dialog.setOnConfirmListener(new TipsDialog.TipsActionListener() {

                    @Override
                    public void onConfirm() {

                        dispatchPhoneTag(2, context, listener);
                    }
                });

            } else if (flag == 2) {
                TipsDialog dialog = DialogHelper.showTipsDialogWithCancel(context,
                        "请完善您的个人信息",
                        "根据国家政策要求, 游戏用户需使用, 有效身份证进行实名制验证, 请补充提交您的个人信息",
                        "填写信息", "下次再说");
                dialog.setOnConfirmListener(new TipsDialog.TipsActionListener() {

                    @Override
                    public void onConfirm() {

                        dispatchPhoneTag(2, context, listener);
                    }
                });

                dialog.setOnCancelListener(new TipsDialog.TipsCancelListener() {

                    @Override
                    public void onCancel() {

                        onLoginComplete(context, listener);
                    }
                });
            }
        }
    }

    /**
     * Tag 23 hands the real-name step to the listener. requestLogin and dispatchAfterLogin use it
     * whenever loginRealNameCfg is nonzero.
     */
    protected void dispatchRealNameVerify(Activity activity, View.OnClickListener listener) {
        View view = new View(activity);
        view.setTag(23);
        view.setOnClickListener(listener);
        view.performClick();
    }
}
