/*
 * Builds the real-name registration page, which prefills a random username and, when the init
 * setting allows, a random password. It adds fields for a real name and an ID number. Buttons
 * receive integer tags for the shared click listener, and the phone registration entry is shown
 * and tagged only when phone login is enabled. Submitting runs the account, real-name and
 * agreement checks in order, then calls registerByPasswordWithRealName. The reply goes to
 * performLogin with mode 4.
 */
package cn.draritro.sdk.ui.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.MaskTransformation;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.SdkUtils;

/**
 * 实名注册
 * 
 */
public class RealNameRegisterPage extends BaseLoginView {

	private View.OnClickListener clickListener;
	private EditText usernameInput;
	private EditText passwordInput;
	private EditText realNameInput;
	private EditText idNumberInput;
	/**
	 * Looked up with the same resource name the quick register page uses for its check box, but
	 * inside this page's own layout.
	 */
	private CheckBox agreeCheckBox;

	public RealNameRegisterPage(Activity act, View.OnClickListener clickListener) {
		super(act, "kkk_register_real_name_account");
		this.clickListener = clickListener;
		dispatchDefaultTag(act, clickListener);
	}
	
	private void dispatchDefaultTag(final Activity act, View.OnClickListener clickListener) {
		usernameInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_real_account_name_username"));
		usernameInput.setTransformationMethod(new MaskTransformation());
		passwordInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_real_name_account_password"));
		realNameInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_real_name"));
		idNumberInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_real_name_id_number"));
		agreeCheckBox = (CheckBox) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_acceptAgreement"));

		String username = SdkUtils.generateRandomAccount();
		usernameInput.setText(username);
		// Both fields use the same generator; with no init result, or any setting other than 1,
		// the password stays empty.
		if (KkkService.initResult != null && KkkService.initResult.getRegAutoPasswdCfg() == 1) {
			String password = SdkUtils.generateRandomAccount();
			passwordInput.setText(password);
		}

		// 竖屏布局中手机注册入口是 TextView，横屏中是 Button
		if (KkkService.initResult != null && KkkService.initResult.getPhoneLoginCfg() == 1) {
			if (act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				TextView register = (TextView) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_real_name_account_phone_register"));
				register.setVisibility(View.VISIBLE);
				register.setTag(16);
				register.setOnClickListener(clickListener);
			} else {
				Button register = (Button) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_real_name_account_phone_register"));
				register.setVisibility(View.VISIBLE);
				register.setTag(16);
				register.setOnClickListener(clickListener);
			}
		}

		TextView help = (TextView) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_real_name_help"));
		TextView agreement = (TextView) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_real_name_agreement"));
		Button register = (Button) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_real_name_account_register"));
		Button login = (Button) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_register_real_name_account_login"));

		help.setTag(7);
		help.setOnClickListener(clickListener);

		agreement.setTag(9);
		agreement.setOnClickListener(clickListener);

		// Tag 17 for this register button differs from the quick register page's tag 10, while
		// help, agreement and login reuse tags 7, 9 and 11.
		register.setTag(17);
		register.setOnClickListener(clickListener);

		login.setTag(11);
		login.setOnClickListener(clickListener);
	}

	@Override
	public void updateFloatViewVisibility(final Activity act) {
		// Checks run left to right and stop at the first failure, so the real name and ID number
		// are validated only after the account passes, and the agreement box is read last.
		if(validateAccount(4, act, usernameInput.getText().toString(), passwordInput.getText().toString())
				&& validateRealName(act, realNameInput.getText().toString(), idNumberInput.getText().toString())
				&& checkAgreement(act, agreeCheckBox)){
			// The loading dialog is held in a local final variable for the callback to dismiss,
			// not in the loadingDialog field.
			final Dialog dialog = DialogHelper.showLoadingDialog(act, "账号注册中",
					false);
			ApiClient.getInstance(act).registerByPasswordWithRealName(usernameInput.getText().toString(),
					passwordInput.getText().toString(),
					realNameInput.getText().toString(),
					idNumberInput.getText().toString(),
					new ApiCallback2() {
						
						@Override
						public void onResult(String json) {
							dialog.dismiss();
							performLogin(4, act, json, clickListener);
						}
					});
		}
	}
	
}
