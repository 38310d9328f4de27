/*
 * Builds the account and password login page. Its fields are prefilled from the current session,
 * and its buttons get integer tags for the shared click listener. A drop-down of saved accounts is
 * built once at construction from a properties file under external storage, read through
 * AccountManager. Picking an account fills both fields and closes the popup, while
 * toggleAccountSelector opens or closes it below the username row and swaps the arrow image.
 * Submitting validates the fields, shows a loading dialog and calls loginByPassword, then hands
 * the reply to requestLogin together with the username.
 */
package cn.draritro.sdk.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.account.AccountAdapter;
import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.entry.Account;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.MaskTransformation;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.AccountManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 账号密码页面
 */
public class LoginAccountPage extends BaseLoginView {

	private View.OnClickListener clickListener;
	private EditText usernameInput;
	private EditText passwordInput;
	/**
	 * Created in the constructor through dispatchDefaultTag; toggleAccountSelector does nothing
	 * while it is null.
	 */
	private PopupWindow selectPopup;
	private ImageView arrowImage;
	private RelativeLayout usernameLayout;


	public LoginAccountPage(Activity act, View.OnClickListener clickListener) {
		super(act, "kkk_login_account");
		this.clickListener = clickListener;
		dispatchDefaultTag(act, clickListener);
	}

	private void shouldShowPhoneBindPrompt(final Activity activity) {
		// The path is the external storage root, then a folder named after the app package, then
		// kkk_user_info.properties.
		String path = Environment.getExternalStorageDirectory() + File.separator + activity.getPackageName() + File.separator + "kkk_user_info.properties";
		AccountManager manager = AccountManager.getInstance(path);
		final ArrayList<Account> accounts = manager.getAccounts();

		View popupView = LayoutInflater.from(activity).inflate(ResourceUtil.getResourceId(activity, "layout", "kkk_login_select"), null);
		ListView recordlist = (ListView) popupView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_login_select_list_view"));
		AccountAdapter adapter = new AccountAdapter(activity, accounts);
		recordlist.setAdapter(adapter);
		recordlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// Positions match because the adapter was given this same list.
				Account account = accounts.get(position);
				// Phone-registered accounts fill in their mobile number and others their user
				// name, the same rule used for the session prefill below.
				String username = account.isPhoneReg() ? account.getMobile() : account.getUserName();
				final String password = account.getPassword();
				usernameInput.setText(username);
				passwordInput.setText(password);
                selectPopup.dismiss();
			}
		});
		// The popup is focusable and has a background drawable, so a touch outside can close it.
		// Whatever closes it, the dismiss listener below puts the arrow back down.
		selectPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		selectPopup.setBackgroundDrawable(activity.getResources().getDrawable(ResourceUtil.getResourceId(activity, "drawable", "kkk_login_select_bg")));
		selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				arrowImage.setImageResource(ResourceUtil.getResourceId(activity, "drawable", "kkk_login_register_arrow_down"));
			}
		});
	}

	private void dispatchDefaultTag(final Activity act, View.OnClickListener clickListener) {
		usernameInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_account_username"));
		usernameInput.setTransformationMethod(new MaskTransformation());
		passwordInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_account_password"));
		usernameLayout = (RelativeLayout) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_account_username_layout"));

		// 自动填充
		if (KkkService.mSession != null) {
			if (KkkService.mSession.isPhoneReg) {
				usernameInput.setText(KkkService.mSession.mobile);
			} else {
				usernameInput.setText(KkkService.mSession.userName);
			}
			passwordInput.setText(KkkService.mSession.password);
		}
		TextView phoneLogin = (TextView) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_account_phone_login"));
		TextView forget = (TextView) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_account_forget_password"));
		Button login = (Button) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_account_login"));
		Button register = (Button) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_account_fast_register"));
		TextView help = (TextView) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_account_help"));
		arrowImage = (ImageView) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_account_select"));

		phoneLogin.setTag(2);
		phoneLogin.setOnClickListener(clickListener);

		forget.setTag(4);
		forget.setOnClickListener(clickListener);

		login.setTag(5);
		login.setOnClickListener(clickListener);

		// The same register button carries tag 15 when the init setting is 1 and tag 6 otherwise,
		// including when there is no init result, so the listener receives a different tag for
		// each case.
		if (KkkService.initResult != null && KkkService.initResult.getRegUiCfg() == 1) {
			register.setTag(15);
		} else {
			register.setTag(6);
		}
		register.setOnClickListener(clickListener);

		help.setTag(7);
		help.setOnClickListener(clickListener);

		arrowImage.setTag(3);
		arrowImage.setOnClickListener(clickListener);

		// Runs last, after arrowImage and both input fields are assigned, because the popup's
		// callbacks use them.
		shouldShowPhoneBindPrompt(act);
	}

	@Override
	public void updateFloatViewVisibility(final Activity act) {
		if(validateAccount(0, act, usernameInput.getText().toString(), passwordInput.getText().toString())){
			loadingDialog = DialogHelper.showLoadingDialog(act, "账号登录中",
					false);
			ApiClient.getInstance(act).loginByPassword(usernameInput.getText().toString(),
					passwordInput.getText().toString(), new ApiCallback2() {
						
						@Override
						public void onResult(String json) {
							loadingDialog.dismiss();
							// The username is read again when the reply arrives and passed along
							// with mode 0, the same value given to validateAccount.
							requestLogin(usernameInput.getText().toString(), 0, act, json, clickListener);
						}
					});
		}
	}

	public void toggleAccountSelector(Context context) {
		if (selectPopup != null) {
			// Showing the popup flips the arrow up; hiding it sets the arrow down here and again
			// in the dismiss listener.
			if (selectPopup.isShowing()) {
				arrowImage.setImageResource(ResourceUtil.getResourceId(context, "drawable", "kkk_login_register_arrow_down"));
				selectPopup.dismiss();
			} else {
				arrowImage.setImageResource(ResourceUtil.getResourceId(context, "drawable", "kkk_login_register_arrow_up"));
				selectPopup.showAsDropDown(usernameLayout);
			}
		}
	}
	
}
