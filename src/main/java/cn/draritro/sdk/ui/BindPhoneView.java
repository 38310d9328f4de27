/*
 * Lets the user bind a phone number to the account, or unbind the number already bound, inside the
 * account activity. A click in onClick either requests an SMS code through sendSMS or submits the
 * number and code through BindPhone. sendSMS runs on a worker thread and posts countdown, error
 * and reset messages to the handler, which updates the UI. The code_sign and timeout returned by a
 * code request are kept in fields and sent with the later bind or unbind call. After a successful
 * call the view switches between bind and unbind mode and sets isRefreshBindView so that a running
 * countdown stops.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.SdkUtils;
import cn.draritro.sdk.util.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneView extends BaseAccountView implements
		android.view.View.OnClickListener {

	private Button bindView;
	private Button btnGetCode;
	private Button btnGetCodeUnbind;
	/**
	 * Set by sendSMS and cleared when its worker thread ends, so the code buttons do nothing while
	 * a request or countdown is running.
	 */
	private boolean isSendCode; // 获取验证码按键是否被锁定
	private AccountActivity accountActivity;
	private TextView hintView;
	private EditText etPhoneNumber, etCode;
	private boolean isBindPhone; // 当前是否是绑定状态
	private boolean isSendBindPhoneing; // 是否正在发送绑定或解绑请求
	/**
	 * Filled from the code_sign and timeout fields of a successful code response; BindPhone sends
	 * both unchanged.
	 */
	private String codeSign;
	private String timeout;
	/**
	 * Set by BindPhone on success and read by the countdown loop once per second, so the stop can
	 * take up to a second.
	 */
	private boolean isRefreshBindView; // 界面已刷新，通知倒计时线程停止
	int color = 0;
	BaseHintDialog hintDialog;
	Dialog loadDialog;
	/**
	 * Captured in onClick just before BindPhone runs, and read by its doInBackground.
	 */
	String phoneNumber;
	String code;
	/**
	 * Handles the message codes posted from the worker thread: 1 and 3 set the bind or unbind code
	 * button to the seconds left, where -1 means the countdown ended and shows the retry label; 2
	 * shows msg.obj as a toast; 4 restores the initial label on the button chosen by obj (1 for
	 * bind, otherwise unbind).
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {

			if (msg.what == 1 || msg.what == 3) {

				int time = (Integer) msg.obj;
				if (time == -1) {
					if (msg.what == 1) {
						btnGetCode.setText("重新获取");
					} else {
						btnGetCodeUnbind.setText("重新获取");
					}
				} else {
					if (msg.what == 1) {
						btnGetCode.setText(time + "秒");
					} else {
						btnGetCodeUnbind.setText(time + "秒");
					}
				}

			} else if (msg.what == 2) {
				String content = (String) msg.obj;
				ToastUtil2.showToast(getContext(), content);

			} else if (msg.what == 4) {
				if ((Integer) msg.obj == 1) {
					btnGetCode.setText("获取验证码");
				} else {
					btnGetCodeUnbind.setText("获取验证码");
				}
			}

		};
	};

	/**
	 * 构建视图
	 * 
	 * @param context
	 * @param attrs
	 */
	public BindPhoneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BindPhoneView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BindPhoneView(Context context, AccountActivity a) {
		super(context);
		// The activity is stored before init because init reads accountActivity.user to choose the
		// mode.
		this.accountActivity = a;
		init(context);
	}

	private boolean checkPhoneNumber(String mobileNumber) {
		// Returns false for an empty number or one that SdkUtils.isAlwaysValid rejects.
		if (TextUtils.isEmpty(mobileNumber) || !SdkUtils.isAlwaysValid(mobileNumber)) {
			return false;
		} else {
			return true;
		}
	}

	private void init(Context context) {

		// The layout and view ids are looked up by name, so the package must contain resources
		// with these exact names.
		LayoutInflater.from(getContext()).inflate(
				getResources().getIdentifier("kkk_bound_phone", "layout",
						getContext().getPackageName()), this);

		bindView = (Button) findViewById(getResources().getIdentifier(
				"kkk_btn_bind", "id", getContext().getPackageName()));
		btnGetCode = (Button) findViewById(getResources().getIdentifier(
				"kkk_get_code", "id", getContext().getPackageName()));
		btnGetCodeUnbind = (Button) findViewById(getResources().getIdentifier(
				"kkk_get_code_unbind", "id", getContext().getPackageName()));
		etPhoneNumber = (EditText) findViewById(getResources().getIdentifier(
				"kkk_phone_number", "id", getContext().getPackageName()));
		etCode = (EditText) findViewById(getResources().getIdentifier(
				"kkk_et_code", "id", getContext().getPackageName()));

		hintView = (TextView) findViewById(getResources().getIdentifier(
				"kkk_hint", "id", getContext().getPackageName()));

		bindView.setOnClickListener(this);
		btnGetCode.setOnClickListener(this);
		btnGetCodeUnbind.setOnClickListener(this);
		// There is no user or the user has no phone, so bind mode is used; otherwise the view uses
		// unbind mode.
		if (accountActivity.user != null) {
			if (TextUtils.isEmpty(accountActivity.user.getPhone())) {
				refreshBindView(true);
			} else {
				refreshBindView(false);
			}
		} else {
			refreshBindView(true);
		}
	}

	/**
	 * 初始化绑定界面
	 */
	private void initBindView() {
		// Resets to bind mode: both fields are cleared, the number is editable, and only
		// btnGetCode is shown; clearing isSendCode unlocks code requests.
		isSendCode = false;
		Logger2.log("初始化绑定视图");
		isBindPhone = true;
		hintView.setText("绑定手机可提升账户安全等级\n请输入手机验证绑定");
		bindView.setText("绑定手机");
		if (accountActivity != null) {
			accountActivity.setTitle("绑定手机");
		}
		etCode.setText("");
		etPhoneNumber.setText("");
		etPhoneNumber.setEnabled(true);
		btnGetCode.setText("获取验证码");
		btnGetCode.setVisibility(View.VISIBLE);
		btnGetCodeUnbind.setVisibility(View.GONE);
	}

	/**
	 * 初始化解绑界面
	 */
	private void initUnBindView() {
		// In unbind mode the number field shows the bound phone and is locked, so both the code
		// request and the submit use that number; accountActivity.user must be non-null.
		isSendCode = false;
		Logger2.log("初始化解绑视图");
		isBindPhone = false;
		hintView.setText("您的账号已绑定手机\n解除绑定会降低账户的安全等级");
		bindView.setText("解除绑定");
		if (accountActivity != null) {
			accountActivity.setTitle("解绑手机");
		}
		etCode.setText("");
		etPhoneNumber.setText(accountActivity.user.getPhone());
		etPhoneNumber.setEnabled(false);
		btnGetCodeUnbind.setText("获取验证码");
		btnGetCode.setVisibility(View.GONE);
		btnGetCodeUnbind.setVisibility(View.VISIBLE);
	}

	private void refreshBindView(boolean hasBind) {
		// true selects bind mode and false selects unbind mode.
		if (hasBind) {
			initBindView();
		} else {
			initUnBindView();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == bindView) {
			phoneNumber = etPhoneNumber.getText()
					.toString();
			code = etCode.getText()
					.toString();

			if (!checkPhoneNumber(phoneNumber)) {
				ToastUtil2.showToast(getContext(), "手机号码不正确");
			} else if (TextUtils.isEmpty(code)) {
				ToastUtil2.showToast(getContext(), "验证码不能为空");
			} else {
				// Runs BindPhone with 1 to bind or 2 to unbind, depending on the current mode.
				isSendBindPhoneing = true;
				if (isBindPhone) {

					new BindPhone().execute(1);

				} else {

					new BindPhone().execute(2);

				}
			}
		} else if (v == btnGetCode) {
			sendBindPhone(1);
		} else if (v == btnGetCodeUnbind) {
			sendBindPhone(2);
		}
	}

	/**
	 * 请求绑定或解绑手机用的验证码，倒计时60秒结束前不能重复请求
	 * 
	 * @param flag
	 *            1 绑定，2 解绑
	 */
	private void sendBindPhone(int flag) {
		Logger2.log("点击发送验证码 " + flag);
		// Clicks are ignored while an earlier request or countdown is still active.
		if (!isSendCode) {
			String phoneNumber = etPhoneNumber
					.getText()
					.toString();
			if (!checkPhoneNumber(phoneNumber)) {
				ToastUtil2.showToast(getContext(), "手机号码不正确");
			} else {
				// For unbind, a dialog first shows the masked number. Confirming sends the SMS;
				// the other choice leaves this view and opens the password update screen.
				if (flag == 2) {
					hintDialog = showUnBindPhoneHint(
							accountActivity.user.getMaskedMobile(),
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									hintDialog.dismiss();
									sendSMS(flag, phoneNumber);
								}
							}, new OnClickListener() {
								@Override
								public void onClick(View v) {
									hintDialog.dismiss();
									if (accountActivity != null) {
										accountActivity.popViewFromStack();
										accountActivity.showBottom();
										accountActivity.gotoUpdatePWD();
									}
								}
							});
				} else {
					sendSMS(flag, phoneNumber);
				}
			}
		}
	}

	private void sendSMS(final int flag, final String phoneNumber) {
		// The lock and the loading dialog are set on the calling thread before the worker starts,
		// so a second click cannot start another request.
		isSendCode = true;
		loadDialog = DialogHelper.showLoadingDialog(getContext(), "",
				false);
		loadDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();

				int codeType;
				// Bind requests use code type 3 and unbind requests use code type 4.
				if (flag == 1) {
					codeType = 3;
				} else {
					codeType = 4;
				}
				String json = WebApiClient.newHttpClient(getContext())
						.sendCode(phoneNumber, codeType);
				try {

					if (loadDialog != null) {
						loadDialog.dismiss();
					}
					JSONObject jsonObject = new JSONObject(json);
					int errCode = jsonObject.getInt("code");
					// A non-zero code sends the server's msg as a toast through message 2, and no
					// countdown runs.
					if (errCode != 0) {
						Message message = new Message();
						message.what = 2;
						String content = jsonObject.getString("msg");
						message.obj = content;
						handler.sendMessage(message);
					} else {
						// 获取验证码状态成功
						String jsonVerify = WebApiClient.newHttpClient(
								getContext()).parseResponseData(json);

						JSONObject js = new JSONObject(jsonVerify);

						codeSign = js.getString("code_sign");
						timeout = js.getString("timeout");

						// Sends one message per second from 60 down to 1, then -1. For example, an
						// unbind sends what=3 with 60, 59, …, 1, then what=3 with -1.
						int timerTime = 60;

						while (timerTime > 0) {
							// After a successful bind or unbind, message 4 restores the button
							// label and the flag is cleared before returning; the finally block
							// still runs.
							if (isRefreshBindView) {
								Message message = new Message();
								message.what = 4;
								message.obj = flag;
								handler.sendMessage(message);
								isRefreshBindView = false;
								return;
							} else {
								Message message = new Message();

								if (flag == 1) {
									message.what = 1;
								} else {
									message.what = 3;
								}

								message.obj = timerTime;
								handler.sendMessage(message);
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {

									e.printStackTrace();
								}
							}
							timerTime--;
						}
						Message message = new Message();
						if (flag == 1) {
							message.what = 1;
						} else {
							message.what = 3;
						}

						message.obj = -1;
						handler.sendMessage(message);

					}

				} catch (Exception e) {
					e.printStackTrace();
					// Any exception, including a response that cannot be parsed, shows a generic
					// failure toast.
					Message message = new Message();
					message.what = 2;
					message.obj = "获取验证码失败";
					handler.sendMessage(message);
				} finally {
					{
						// Runs on every exit path, including the early return, which unlocks the
						// code buttons.
						isSendCode = false;
					}
				}
				Looper.myLooper().quit();
				Looper.loop();
			}
		}).start();
	}

	/**
	 * 绑定手机或者解绑手机
	 * 
	 */
	class BindPhone extends AsyncTask<Integer, Void, String> {

		/**
		 * Param 1 calls bindPhone and 2 calls unbindPhone; any other value returns null. The
		 * number and code come from onClick, and codeSign and timeout come from the code request.
		 */
		@Override
		protected String doInBackground(Integer... params) {
			String jsonString = null;
			if (params[0] == 1) {
				jsonString = WebApiClient.newHttpClient(getContext()).bindPhone(
						phoneNumber, code, codeSign, timeout);
			} else if (params[0] == 2) {
				jsonString = WebApiClient.newHttpClient(getContext())
						.unbindPhone(phoneNumber, code, codeSign, timeout);
			}

			return jsonString;
		}

		@Override
		protected void onPostExecute(String result) {

			// Closes the loading dialog opened in onPreExecute, then hides the soft keyboard.
			if (null != loadDialog) {
				loadDialog.dismiss();
			}

			try {
				InputMethodManager imm = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(BindPhoneView.this.getWindowToken(),
						0);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (result == null) {

				// A null result shows the error that matches the current mode.
				if (isBindPhone) {
					showBindPhoneErr();
				} else {
					showUnBindPhoneErr();
				}
			} else {
				try {
					JSONObject jsonObject = new JSONObject(result);
					int errCode = jsonObject.getInt("code");
					if (errCode != 0) {
						ToastUtil2.showToast(getContext(),
								jsonObject.getString("msg"));
					} else {

						// On a successful bind the number is stored in the session, if there is
						// one, and in the user. When the dialog closes, a sub-view activity
						// finishes with its extend value parsed as the result code; otherwise this
						// view is popped.
						if (isBindPhone) {
							if (KkkService.mSession != null) {
								KkkService.mSession.mobile = phoneNumber;
							}
							accountActivity.user.setPhone(phoneNumber);

							showBindPhoneOk(new HintDialogCallback() {

								@Override
								public void dismiss() {
									if (accountActivity != null) {
										if (accountActivity.isOpenSubView) {
											accountActivity
													.setResult(
															Integer.parseInt(accountActivity.extend));
											accountActivity.finish();
										} else {
											accountActivity
													.popViewFromStack();
											accountActivity.showBottom();
										}
									}
								}
							});
						} else {

							// On a successful unbind the number is cleared in the session and the
							// user, and the session is saved through saveSessionAsync.
							KkkService.mSession.mobile = "";
							accountActivity.user.setPhone("");
							ApiClient
									.getInstance(accountActivity)
									.saveSessionAsync(
											7,
											KkkService.mSession);
							showUnBindPhoneOk(new HintDialogCallback() {
								@Override
								public void dismiss() {
									if (accountActivity != null) {
										accountActivity.popViewFromStack();
										accountActivity.showBottom();

									}
								}
							});
						}
						// Stops any running countdown and then switches mode. isBindPhone still
						// holds the old mode, so a finished bind leads to unbind mode and the
						// reverse.
						isRefreshBindView = true;
						refreshBindView(!isBindPhone);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				isSendBindPhoneing = false;

			}

		};

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shares the loadDialog field with sendSMS, so the latest dialog shown is the one
			// dismissed.
			loadDialog = DialogHelper.showLoadingDialog(getContext(),
					"", false);
			loadDialog.show();
		}

	}
}
