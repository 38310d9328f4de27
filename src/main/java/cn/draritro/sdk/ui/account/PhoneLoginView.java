/*
 * Phone-number login page: inflates the kkk_login_phone layout, tags its buttons so one shared
 * listener can tell them apart, and runs the send-code and code-login requests. A code must be
 * requested first, because the login request sends the codeSign and codeTimeout that
 * requestVerificationCode stores from that response. The login response is then handed to the base
 * class as type 2.
 */
package cn.draritro.sdk.ui.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;

public class PhoneLoginView extends BaseLoginView {

    private EditText phoneNumberInput;

    private EditText verificationCodeInput;

    private TextView getCodeView;

    /**
     * Kept so the asynchronous login callback can pass the same listener to performLogin.
     */
    private View.OnClickListener clickListener;

    public PhoneLoginView(Activity activity, View.OnClickListener listener) {
        super(activity, "kkk_login_phone");
        clickListener = listener;
        bindViews(activity, listener);
    }

    /**
     * Tags: phone register is 16 when regUiCfg is 1 and 8 otherwise; help is 7, get code 12, game
     * login 13 and account login 11. The listener routes clicks by these numbers.
     */
    private void bindViews(Context context, View.OnClickListener listener) {

        phoneNumberInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_login_phone_number"));
        verificationCodeInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_login_phone_code"));

        TextView phoneRegisterView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_login_phone_phone_register"));
        // Shown only when phoneLoginCfg is 1; otherwise the view keeps the visibility set in the
        // layout.
        if (KkkService.initResult != null && KkkService.initResult.getPhoneLoginCfg() == 1) {
            phoneRegisterView.setVisibility(View.VISIBLE);
        }

        TextView helpView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_login_phone_help"));
        getCodeView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_login_phone_get_code"));
        Button gameLoginButton = (Button) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_login_phone_game_login"));
        Button accountLoginButton = (Button) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_login_phone_account_login"));

        if (KkkService.initResult != null && KkkService.initResult.getRegUiCfg() == 1) {
            phoneRegisterView.setTag(16);
        } else {
            phoneRegisterView.setTag(8);
        }
        phoneRegisterView.setOnClickListener(listener);
        helpView.setTag(7);
        helpView.setOnClickListener(listener);
        getCodeView.setTag(12);
        getCodeView.setOnClickListener(listener);
        gameLoginButton.setTag(13);
        gameLoginButton.setOnClickListener(listener);
        accountLoginButton.setTag(11);
        accountLoginButton.setOnClickListener(listener);
    }

    /**
     * Validates the number, shows a loading dialog and asks the server to send a code with type 1.
     * The reply goes to requestVerificationCode, which stores the code data and starts the
     * countdown on getCodeView.
     */
    public void getVerificationCode(final Activity activity) {
        if (validatePhone(activity, phoneNumberInput.getText().toString())) {
            loadingDialog = DialogHelper.showLoadingDialog(activity, "", false);
            ApiClient.getInstance(activity).sendVerifyCode(1, phoneNumberInput.getText().toString(), new ApiCallback2() {

                @Override
                public void onResult(String string) {

                    loadingDialog.dismiss();
                    requestVerificationCode(activity, string, getCodeView);
                }
            });
        }
    }

    /**
     * Sends the number, the code and the stored codeSign and codeTimeout. The reply is passed to
     * performLogin as a phone login, type 2.
     */
    public void phoneLogin(final Activity activity) {

        if (validatePhoneAndCode(activity, phoneNumberInput.getText().toString(), verificationCodeInput.getText().toString())) {
            loadingDialog = DialogHelper.showLoadingDialog(activity, "账号登录中", false);
            ApiClient.getInstance(activity).loginByCode(phoneNumberInput.getText().toString(), verificationCodeInput.getText().toString(), codeSign, codeTimeout, new ApiCallback2() {

                @Override
                public void onResult(String string) {

                    loadingDialog.dismiss();
                    performLogin(2, activity, string, clickListener);
                }
            });
        }
    }
}
