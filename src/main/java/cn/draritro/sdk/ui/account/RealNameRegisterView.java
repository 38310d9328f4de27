/*
 * Drives the combined phone and real-name registration panel from the kkk_register_real_name_phone
 * layout. The constructor caches five inputs and tags every clickable view for one shared
 * listener, choosing the login view's type by screen orientation. The method names play the
 * opposite roles from the plain phone panel: shouldShowPhoneBindPrompt requests an SMS code and
 * updateFloatViewVisibility registers. Registration needs the number, the SMS code, the name, the
 * ID number and a checked agreement box. It sends them with the inherited codeSign and codeTimeout
 * and passes the reply to performLogin.
 */
package cn.draritro.sdk.ui.account;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;

/**
 * 作用: 手机号码实名注册UI类
 */

public class RealNameRegisterView extends BaseLoginView {

    /**
     * Held for the registration callback, which forwards it to performLogin.
     */
    private View.OnClickListener clickListener;

    private CheckBox agreementBox;
    private EditText phoneNumber;
    private EditText smsCode;
    private EditText realName;
    private EditText idNumber;
    private TextView getCodeView;

    public RealNameRegisterView(Activity activity, View.OnClickListener clickListener) {
        super(activity, "kkk_register_real_name_phone");
        this.clickListener = clickListener;
        dispatchDefaultTag(activity, clickListener);
    }

    /**
     * Reuses the kkk_register_acceptAgreement id from the plain phone panel and gives help,
     * agreement and get-code the same tags 7, 9 and 12; only the register button differs, with 18
     * instead of 14.
     */
    private void dispatchDefaultTag(Activity activity, View.OnClickListener clickListener) {
        phoneNumber = (EditText) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_number"));
        smsCode = (EditText) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_code"));
        realName = (EditText) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name"));
        idNumber = (EditText) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_id_number"));
        agreementBox = (CheckBox) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_acceptAgreement"));

        // The login id is cast to TextView in portrait and to Button in landscape; either way it
        // gets tag 2 and the shared listener, so the listener sees the same tag in both
        // orientations.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            TextView loginView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_login"));
            loginView.setTag(2);
            loginView.setOnClickListener(clickListener);
        } else {
            Button loginButton = (Button) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_login"));
            loginButton.setTag(2);
            loginButton.setOnClickListener(clickListener);
        }

        TextView helpView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_help"));
        TextView agreementView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_agreement"));
        getCodeView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_get_code"));
        Button registerButton = (Button) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_register"));

        helpView.setTag(7);
        helpView.setOnClickListener(clickListener);

        agreementView.setTag(9);
        agreementView.setOnClickListener(clickListener);

        getCodeView.setTag(12);
        getCodeView.setOnClickListener(clickListener);

        registerButton.setTag(18);
        registerButton.setOnClickListener(clickListener);
    }

    /**
     * Registers the account. The three checks run left to right and && stops at the first one that
     * fails, so a bad phone number means neither the name nor the agreement is checked and no
     * request is sent.
     */
    public void updateFloatViewVisibility(final Activity activity) {
        String phone = phoneNumber.getText().toString();
        String code = smsCode.getText().toString();
        String name = realName.getText().toString();
        String cardId = idNumber.getText().toString();
        if (validatePhoneAndCode(activity, phone, code) && validateRealName(activity, name, cardId)
                && checkAgreement(activity, agreementBox)) {
            loadingDialog = DialogHelper.showLoadingDialog(activity, "账号注册中", false);
            // Sends the name and ID number in the same call as the phone data, together with the
            // inherited codeSign and codeTimeout read at click time.
            ApiClient.getInstance(activity).registerByCodeWithRealName(phone, code,
                    codeSign, codeTimeout, name, cardId, new ApiCallback2() {
                        @Override
                        public void onResult(String result) {
                            loadingDialog.dismiss();
                            // The only difference from the plain phone panel's call is the first
                            // argument, 5 instead of 3.
                            performLogin(5, activity, result, clickListener);
                        }
                    });
        }
    }

    /**
     * Validates the number, shows a loading dialog with an empty message and requests a code with
     * the same first argument 2 as the plain phone panel; the reply and getCodeView go to
     * requestVerificationCode.
     */
    public void shouldShowPhoneBindPrompt(Activity activity) { //显示获取验证码的地方
        String phone = phoneNumber.getText().toString();
        if (validatePhone(activity, phone)) {
            loadingDialog = DialogHelper.showLoadingDialog(activity, "", false);
            ApiClient.getInstance(activity).sendVerifyCode(2, phone, new ApiCallback2() {
                @Override
                public void onResult(String result) {
                    // Closed before the reply is handled, so a failed request also clears the
                    // dialog.
                    loadingDialog.dismiss();
                    requestVerificationCode(activity, result, getCodeView);
                }
            });
        }
    }
}
