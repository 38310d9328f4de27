/*
 * Builds the quick account registration page with a generated username, an optionally generated
 * password and an agreement check box. Every other button is handed to the shared click listener
 * with an integer tag. Settings in KkkService.initResult decide whether the password is prefilled
 * and whether the phone registration entry is shown. Submitting runs validateAccount and
 * checkAgreement, shows a loading dialog and calls registerByPassword. The reply JSON then goes to
 * performLogin with the same mode value 1 used for validation.
 */
package cn.draritro.sdk.ui.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.MaskTransformation;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.SdkUtils;

/**
 * 账号快速注册
 * 
 */
public class AccountRegisterPage extends BaseLoginView {

	/**
	 * Shared listener from the caller; it tells the buttons apart by the tag set on each view.
	 */
	private View.OnClickListener clickListener;

	private EditText usernameInput;
	private EditText passwordInput;
	private CheckBox agreeCheckBox;

	public AccountRegisterPage(Activity act, View.OnClickListener clickListener) {
		super(act, "kkk_register_account");
		this.clickListener = clickListener;
		bindViews(act);
	}
	
	private void bindViews(Context context) {
		usernameInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_register_account_username"));
		// A transformation method only changes how the username is drawn; getText() still returns
		// the raw string that is sent to the server.
		usernameInput.setTransformationMethod(new MaskTransformation());
		passwordInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_register_account_password"));
		agreeCheckBox = (CheckBox) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_register_acceptAgreement"));

		String username = SdkUtils.generateRandomAccount();
		usernameInput.setText(username);
		// With no init result, or any setting other than 1, the password field is left empty for
		// the user to type.
		if (KkkService.initResult != null && KkkService.initResult.getRegAutoPasswdCfg() == 1) {
			String password = SdkUtils.generateRandomAccount();
			passwordInput.setText(password);
		}

		TextView phoneRegister = (TextView) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_register_account_phone_register"));
		// This only turns the entry on; otherwise the entry keeps the layout's own visibility, yet
		// it still gets the click listener below.
		if (KkkService.initResult != null && KkkService.initResult.getPhoneLoginCfg() == 1) {
			phoneRegister.setVisibility(View.VISIBLE);
		}

		TextView help = (TextView) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_register_account_help"));
		TextView agreement = (TextView) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_register_account_agreement"));
		Button register = (Button) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_register_account_register"));
		Button login = (Button) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_register_account_login"));
		ImageView clear = (ImageView) contentView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_register_account_clear"));

		// Clears only the username, so a generated password stays in place.
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				usernameInput.setText("");
			}
		});

		phoneRegister.setTag(8);
		phoneRegister.setOnClickListener(clickListener);

		help.setTag(7);
		help.setOnClickListener(clickListener);

		agreement.setTag(9);
		agreement.setOnClickListener(clickListener);

		register.setTag(10);
		register.setOnClickListener(clickListener);

		login.setTag(11);
		login.setOnClickListener(clickListener);
	}

	@Override
	public void updateFloatViewVisibility(final Activity act) {
		// The && short-circuits, so the agreement box is checked only after the account fields
		// pass, and no request is sent unless both checks hold.
		if(validateAccount(1, act, usernameInput.getText().toString(), passwordInput.getText().toString())
				&& checkAgreement(act, agreeCheckBox)){
			loadingDialog = DialogHelper.showLoadingDialog(act, "账号注册中", false);
			ApiClient.getInstance(act).registerByPassword(usernameInput.getText().toString(),
					passwordInput.getText().toString(),
					new ApiCallback2() {
						
						@Override
						public void onResult(String json) {
							loadingDialog.dismiss();
							performLogin(1, act, json, clickListener);
						}
					});
		}
	}
	
}
