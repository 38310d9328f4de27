/*
 * Screen that either binds a new email to the current user or unbinds the existing one, picking
 * the mode from AccountActivity.user's email. refreshView switches between the two states through
 * refreshBindView, and isBindEmail records which one is showing. onClick reads that record and
 * sends the BindEmail AsyncTask flag 2 to unbind or flag 1 to bind a validated typed address.
 * isBindEmailSending blocks repeat taps from the click until onPostExecute clears it. The task
 * shows a loading dialog before the request, then reads the code and msg of the JSON reply.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.StringUtil2;
import cn.draritro.sdk.util.ToastUtil2;
import cn.draritro.sdk.util.SdkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindEmailView extends BaseAccountView implements View.OnClickListener {

	private int flag = 0;

	private TextView hintView;
	private EditText etEmail;
	private Button bindView;

	/**
	 * True from the tap until the request finishes, or until validation fails; while true, further
	 * taps are ignored.
	 */
	boolean isBindEmailSending;

	private String email;
	private boolean isBindEmail;

	public BindEmailView(Context context) {
		super(context);
		init(context);
	}

	public BindEmailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BindEmailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(getContext()).inflate(
				getResources().getIdentifier("kkk_bound_mail", "layout",
						getContext().getPackageName()), this);

		bindView = (Button) findViewById(getResources().getIdentifier(
				"kkk_btn_bind_email", "id", getContext().getPackageName()));
		hintView = (TextView) findViewById(getResources().getIdentifier(
				"kkk_hint", "id", getContext().getPackageName()));
		etEmail = (EditText) findViewById(getResources().getIdentifier(
				"kkk_et_email", "id", getContext().getPackageName()));

		bindView.setOnClickListener(this);

		// This calls the class's own override, so it only sets the initial state from the current
		// user and does not run the shared listener broadcast.
		refreshView();
	}

	private void initBindView() {
		isBindEmail = false;
		isBindEmailSending = false;
		hintView.setText("绑定邮箱可提升账号安全等级\n请输入提示进行验证绑定");
		etEmail.setText("");
		etEmail.setEnabled(true);
		bindView.setText("绑定邮箱");
	}

	private void initUnBindView() {
		isBindEmail = true;
		isBindEmailSending = false;

		hintView.setText("您的账号已绑定邮箱\n解除绑定会降低账户的安全等级");
		// Reached only when the user's email is non-empty, because refreshView chooses this state
		// only then; the address is shown masked and cannot be edited.
		etEmail.setText("" + StringUtil2.maskAccount(AccountActivity.user.getEmail()));
		etEmail.setEnabled(false);

		bindView.setText("解除绑定");
	}

	/**
	 * true shows the bind form and false the unbind form. refreshView passes true when there is no
	 * user or no email.
	 */
	private void refreshBindView(boolean isBind) {
		if (isBind) {
			initBindView();
		} else {
			initUnBindView();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == bindView) {
			if (isBindEmailSending) {
				return;
			}
			isBindEmailSending = true;

			if (isBindEmail) {
				email = AccountActivity.user.getEmail();
				flag = 2;
				new BindEmail().execute(flag);
			} else {
				email = etEmail.getText().toString();
				// An invalid address gets a toast and no request, and the sending flag is cleared
				// so the user can try again.
				if (!SdkUtils.isEmail(email)) {
					ToastUtil2.showToast(getContext(), "邮箱格式不正确");
					isBindEmailSending = false;
				} else {
					flag = 1;
					new BindEmail().execute(flag);
				}
			}
		}
	}

	@Override
	public void refreshView() {
		if (AccountActivity.user != null) {
			if (TextUtils.isEmpty(AccountActivity.user.getEmail())) {
				refreshBindView(true);
			} else {
				refreshBindView(false);
			}
		} else {
			refreshBindView(true);
		}
	}

	// Flag 1 binds the entered address, flag 2 unbinds the current one
	class BindEmail extends AsyncTask<Integer, Void, String> {

		@Override
		protected String doInBackground(Integer... params) {
			String bindEmailInfo = null;
			// params[0] is unboxed for the comparison. Any flag other than 1 or 2 returns null,
			// which onPostExecute reports as an error.
			if (params[0] == 1) {
				bindEmailInfo = WebApiClient.newHttpClient(getContext()).getDeviceParam(
						email);
			} else if (params[0] == 2) {
				bindEmailInfo = WebApiClient.newHttpClient(getContext()).unbindMail();
			}
			return bindEmailInfo;
		}

		@Override
		protected void onPostExecute(String result) {

			// Cleared before parsing, so taps work again even if the reply is null or malformed.
			isBindEmailSending = false;
			if (loadDialog != null)
				loadDialog.dismiss();
			if (result == null) {
				ToastUtil2.showToast(getContext(), "绑定出错");
			} else {
				JSONObject res;
				try {
					res = new JSONObject(result);
					// A non-zero code shows the server's msg. With code 0, an empty msg opens the
					// "email sent" dialog and any other msg is only toasted. The keyboard is
					// hidden only on code 0.
					if (res.getInt("code") != 0) {
						ToastUtil2.showToast(getContext(), res.getString("msg"));
					} else {
						if (res.getString("msg").equals("")) {
							showBindEmailDialogOk(null);
						} else {
							ToastUtil2.showToast(getContext(), res.getString("msg"));
						}
						InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getWindowToken(), 0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Kept in the inherited loadDialog field so onPostExecute can dismiss it when the
			// request returns.
			loadDialog = DialogHelper.showLoadingDialog(getContext(), "", false);
			loadDialog.show();
		}
	}

}
