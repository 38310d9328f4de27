/*
 * Shows the saved account with a running loading animation, then after a 2000 ms delay logs in
 * again on an AsyncTask using the stored session password. The cancelled flag is shared by the
 * delayed start, cancelAutoLogin and the fallback path, so a cancel during the delay keeps the
 * task from ever starting. When performLogin returns false for the reply, the page clears the
 * static session in KkkService. It then sends a synthetic click with tag 11 through the shared
 * listener.
 */
package cn.draritro.sdk.ui.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.util.ResourceUtil;

import java.util.concurrent.Executors;

/**
 * 自动登录
 *
 */

public class AutoLoginPage extends BaseLoginView {
	private View.OnClickListener clickListener;
	private TextView usernameView;
	private AsyncTask<Integer, Void, String> loginTask;
	/**
	 * Set to true and never reset, so after any cancel this page will not start another login.
	 */
	private boolean cancelled;
	private Activity activity;


	public AutoLoginPage(final Activity act, View.OnClickListener clickListener) {
		super(act, "kkk_login_auto");
		this.clickListener = clickListener;
		this.activity = act;
		dispatchDefaultTag(act, clickListener);
		// 延迟 2 秒后开始自动登录
		contentView.postDelayed(new Runnable() {
			@Override
			public void run() {
				updateFloatViewVisibility(act);
			}
		}, 2000);
	}

	private void dispatchDefaultTag(Activity act, View.OnClickListener clickListener) {
		usernameView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_auto_username"));
		// 自动填充
		if (KkkService.mSession != null) {
			// Phone-registered sessions show the mobile number; the same text is later read back
			// as the login name.
			if (KkkService.mSession.isPhoneReg) {
				usernameView.setText(KkkService.mSession.mobile);
			} else {
				usernameView.setText(KkkService.mSession.userName);
			}
		}

		ImageView imageView = (ImageView) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_loading_img"));
		AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
		drawable.start();

		TextView change = (TextView) contentView.findViewById(ResourceUtil.getResourceId(act, "id", "kkk_login_auto_change_account"));
		change.setTag(1);
		change.setOnClickListener(clickListener);
	}

	public void cancelAutoLogin() {
		cancelled = true;
		if (loginTask != null) {
			// With cancel(true) the running thread is interrupted, and AsyncTask then skips
			// onPostExecute, so no result reaches performLogin.
			loginTask.cancel(true);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void updateFloatViewVisibility(final Activity act) {
		if (!cancelled) {
			loginTask = new AutoLoginTask();
			// executeOnExecutor exists from API 11, which is why the NewApi lint warning is
			// suppressed; older devices fall back to execute().
			if (Build.VERSION.SDK_INT >= 11) {
				loginTask.executeOnExecutor(Executors.newCachedThreadPool());
			} else {
				loginTask.execute();
			}
		}
	}

	// 取消自动登录，清空会话后转到账号登录页
	public void shouldShowPhoneBindPrompt(Activity activity) {
		cancelled = true;
		if (loginTask != null) {
			loginTask.cancel(true);
		}
		KkkService.isLogin = false;
		KkkService.mSession = null;
		KkkService.autoLoadUser(activity);
		// A throwaway view carries tag 11, so this path goes through the same listener branch that
		// a real button with that tag reaches.
		View view = new View(activity);
		view.setTag(11);
		view.setOnClickListener(clickListener);
		view.performClick();
	}


	class AutoLoginTask extends AsyncTask<Integer, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected String doInBackground(Integer... params) {
			return doLogin(params);
		}

		protected String doLogin(Integer... params) {
			// With no session the task returns an empty string instead of calling the server, and
			// that string still goes to performLogin.
			if (KkkService.mSession == null) {
				return "";
			} else {
				return ApiClient.getInstance(activity).loginByPasswordSync(usernameView.getText().toString(), KkkService.mSession.password);
			}
		}

		protected void onPostExecute(String json) {
			String retJson = json;
			onLoginResult(retJson);
		}

		protected void onLoginResult(String json) {
			if (!performLogin(6, activity, json, clickListener)) {
				shouldShowPhoneBindPrompt(activity);
			}
		}
	}	
}
