/*
 * Shows the phone-number registration panel built from the kkk_register_phone layout, connects its
 * clickable views to one shared listener, and runs the panel's two network steps. The constructor
 * caches phoneNumber, smsCode, agreementBox and getCodeView, so the action methods can only run
 * after construction. updateFloatViewVisibility asks the server to send an SMS code to the typed
 * number. shouldShowPhoneBindPrompt submits the number, the code and the inherited codeSign and
 * codeTimeout to register, then hands the reply to performLogin.
 */
package cn.draritro.sdk.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;

public class PhoneRegisterView extends BaseLoginView {

    /**
     * Kept so the registration callback can pass it on to performLogin after the request returns.
     */
    private View.OnClickListener clickListener;

    private CheckBox agreementBox;
    private EditText phoneNumber;
    private EditText smsCode;
    private TextView getCodeView;

    public PhoneRegisterView(Activity activity, View.OnClickListener clickListener) {
        super(activity, "kkk_register_phone");
        this.clickListener = clickListener;
        dispatchDefaultTag(activity, clickListener);
    }

    /**
     * Caches the form fields, then tags each clickable view with an integer and gives all of them
     * the same listener; the tag is the only per-view value the shared listener receives, so
     * changing a number changes how that click is handled.
     */
    private void dispatchDefaultTag(Activity activity, View.OnClickListener clickListener) {
        phoneNumber = (EditText) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_number"));
        smsCode = (EditText) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_code"));
        agreementBox = (CheckBox) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_acceptAgreement"));

        TextView loginView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_login"));
        TextView helpView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_help"));
        TextView agreementView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_agreement"));
        getCodeView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_get_code"));
        Button registerButton = (Button) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_register"));

        loginView.setTag(2);
        loginView.setOnClickListener(clickListener);

        helpView.setTag(7);
        helpView.setOnClickListener(clickListener);

        agreementView.setTag(9);
        agreementView.setOnClickListener(clickListener);

        getCodeView.setTag(12);
        getCodeView.setOnClickListener(clickListener);

        registerButton.setTag(14);
        registerButton.setOnClickListener(clickListener);
    }

    /**
     * Despite its name, this sends a verification code. Once validatePhone accepts the text, it
     * shows a non-cancelable loading dialog, calls sendVerifyCode with 2 and the number, and
     * passes the reply and getCodeView to requestVerificationCode. An invalid number shows no
     * dialog and sends no request.
     */
    public void updateFloatViewVisibility(final Activity activity) {
        String phone = phoneNumber.getText().toString();
        if (validatePhone(activity, phone)) {
            loadingDialog = DialogHelper.showLoadingDialog(activity, "", false);
            ApiClient.getInstance(activity).sendVerifyCode(2, phone, new ApiCallback2() {
                @Override
                public void onResult(String result) {
                    // Dismissed before the reply is examined, so the dialog closes whether or not
                    // the request succeeded.
                    loadingDialog.dismiss();
                    requestVerificationCode(activity, result, getCodeView);
                }
            });
        }
    }

    /**
     * Despite its name, this performs the registration. The phone/code check and the agreement
     * checkbox must both pass, and && skips checkAgreement when the first check fails.
     */
    public void shouldShowPhoneBindPrompt(final Activity activity) {
        String phone = phoneNumber.getText().toString();
        String code = smsCode.getText().toString();
        if (validatePhoneAndCode(activity, phone, code) && checkAgreement(activity, agreementBox)) {
            loadingDialog = DialogHelper.showLoadingDialog(activity, "账号注册中", false);
            // codeSign and codeTimeout are inherited fields read at click time, so they carry
            // whatever the base class holds when the button is pressed.
            ApiClient.getInstance(activity).registerByCode(phone, code,
                    codeSign, codeTimeout, new ApiCallback2() {
                        @Override
                        public void onResult(String result) {
                            loadingDialog.dismiss();
                            // Passes 3 as the first argument, where the real-name registration
                            // panel passes 5, together with the shared listener.
                            performLogin(3, activity, result, clickListener);
                        }
                    });
        }
    }
}
