/*
 * Hosts a user-center screen whose four tab pages (hot, gift, guide, account) are shown one at a
 * time inside centerView, with a bottom bar for switching tabs. Shown views are kept on a stack:
 * changePage and the page views push onto it, while the system back key, the back button and the
 * close icon pop it or finish the activity. onCreate needs a session in KkkService. It copies the
 * session fields into the static user, builds the views and icons, opens the requested tab, then
 * starts UserInfoTask. When that task gets a response, it fills in the profile fields and calls
 * openSubView to jump to the sub-page named by the open_view extra.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.entry.MenuItem;
import cn.draritro.sdk.entry.UserInfo2;
import cn.draritro.sdk.ui.BaseAccountView;
import cn.draritro.sdk.ui.accountview.AccountPageView;
import cn.draritro.sdk.ui.accountview.GiftPageView;
import cn.draritro.sdk.ui.accountview.GongLuePageView;
import cn.draritro.sdk.ui.accountview.HotPageView;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.StatLogUtil;
import cn.draritro.sdk.util.ToastUtil2;

import java.util.List;
import java.util.Stack;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends Activity implements View.OnClickListener{
	private ImageView kkk_close;
	Dialog loadDialog;
	/**
	 * Assigned in onCreate, so getInstance returns the most recently created activity to callers
	 * that hold no reference to it.
	 */
	private static AccountActivity mInstance;
	private Button backView;
	private LinearLayout accountBottomView;
	private Button btnHot;
	private Button btnLibao;
	private Button btnGonglue ;
	private Button btnAccount;

	private RelativeLayout centerView;
	private LinearLayout parentView;
	/**
	 * Rebuilt from the session on every onCreate and then completed by UserInfoTask;
	 * finishByOpenView reads its real-name status to choose a result code.
	 */
	public static UserInfo2 user = null;

	public static AccountActivity getInstance(){
		return mInstance;
	}
	/**
	 * On/off icon pairs for the four tabs, loaded in initDrawables and swapped by changeNavColor.
	 */
	private Drawable icon1Off;
	private Drawable icon1On;
	private Drawable icon2Off;
	private Drawable icon2On;
	private Drawable icon3Off;
	private Drawable icon3On;
	private Drawable icon4Off;
	private Drawable icon4On;

	private AccountPageView accountPageView;
	private HotPageView hotPageView;
	private GiftPageView giftPageView;
	private GongLuePageView gongLuePageView;
	/**
	 * Text colour of the selected tab, read from a colour resource in findViews; unselected tabs
	 * are reset to black.
	 */
	private int navColor = 0;
	/**
	 * The top entry is always the view currently inside centerView; each tab switch pushes, and
	 * popViewFromStack returns to the entry below.
	 */
	private Stack<View> mViewStack = new Stack<View>();
	/**
	 * The index of each entry matches the page index 0..3 used by changePage and changeNavColor.
	 */
	private String[] tabsString = {"热点","礼包","攻略","账号"};
	private View mCurrentView;
	public TextView titleView;

	/**
	 * True when the init result's menu list has exactly one item; showBottom then never makes the
	 * bottom bar visible again.
	 */
	private boolean isOneFloatMenu = false;

	/**
	 * Set once by openSubView; while it is true, back and close leave through finishByOpenView
	 * instead of walking the view stack.
	 */
	public boolean isOpenSubView = false;

	/**
	 * 切换导航按钮的选中状态并设置标题
	 * @param pageIndex 选中的页面编号
	 */
	private void changeNavColor(int pageIndex) {
		// All four tabs are reset to the off state first, so exactly one is highlighted for
		// indices 0..3 and none for any other index, which also leaves the title unchanged.
		btnHot.setTextColor(Color.BLACK);
		btnHot.setCompoundDrawables(null, icon1Off, null, null);
		btnLibao.setTextColor(Color.BLACK);
		btnLibao.setCompoundDrawables(null, icon2Off, null, null);
		btnGonglue.setTextColor(Color.BLACK);
		btnGonglue.setCompoundDrawables(null, icon3Off, null, null);
		btnAccount.setTextColor(Color.BLACK);
		btnAccount.setCompoundDrawables(null, icon4Off, null, null);
		switch (pageIndex) {
		case 0:
			titleView.setText(tabsString[0]);
			btnHot.setTextColor(navColor);
			btnHot.setCompoundDrawables(null, icon1On, null, null);
			break;
		case 1:
			titleView.setText(tabsString[1]);
			btnLibao.setTextColor(navColor);
			btnLibao.setCompoundDrawables(null, icon2On, null, null);
			break;
		case 2:
			titleView.setText(tabsString[2]);
			btnGonglue.setTextColor(navColor);
			btnGonglue.setCompoundDrawables(null, icon3On, null, null);
			break;
		case 3:
			titleView.setText(tabsString[3]);
			btnAccount.setTextColor(navColor);
			btnAccount.setCompoundDrawables(null, icon4On, null, null);
			break;
		default:
			break;
		}
	}
	private void findViews() {
		// Ids are resolved by name in the host package's resources at runtime; a missing name
		// yields id 0.
		parentView = (LinearLayout) findViewById(getResources().getIdentifier("kkk_parent", "id", getPackageName()));
		centerView = (RelativeLayout) findViewById(getResources().getIdentifier("kkk_center_view", "id", getPackageName()));
		titleView = (TextView) findViewById(getResources().getIdentifier("kkk_title", "id", getPackageName()));
		btnHot = (Button) findViewById(getResources().getIdentifier("kkk_btn_hot", "id", getPackageName()));
		btnLibao = (Button) findViewById(getResources().getIdentifier("kkk_btn_libao", "id", getPackageName()));
		btnGonglue = (Button) findViewById(getResources().getIdentifier("kkk_btn_gonglue", "id", getPackageName()));
		btnAccount = (Button) findViewById(getResources().getIdentifier("kkk_btn_account", "id", getPackageName()));
		accountBottomView = (LinearLayout) findViewById(getResources().getIdentifier("kkk_account_bottom", "id", getPackageName()));
		backView =  (Button) findViewById(getResources().getIdentifier("kkk_back", "id", getPackageName()));
		kkk_close =  (ImageView) findViewById(getResources().getIdentifier("kkk_close", "id", getPackageName()));
		btnHot.setOnClickListener(this);
		btnLibao.setOnClickListener(this);
		btnGonglue.setOnClickListener(this);
		btnAccount.setOnClickListener(this);
		backView.setOnClickListener(this);
		kkk_close.setOnClickListener(this);
		navColor = getResources().getColor(getResources().getIdentifier("kkk_gonelue_nav", "color", getPackageName()));
	}
	/**
	 * Picks the result for a caller that opened a sub-page directly. For openViewId 1 the code is
	 * 2 when realNameStatus is 1 and 5 otherwise. For 3 it is 3 for extend "0" and 4 for "1"; any
	 * other extend, including null, leaves the activity open. Other ids finish without setting a
	 * result.
	 */
	private void finishByOpenView(){
		switch (openViewId) {
		case 1:
			if(user.getRealNameStatus()==1){
				setResult(2);
				finish();
			}else{
				setResult(5);
				finish();
			}
			break;
		case 3:
			if(extend!=null&&extend.equals("0")){
				setResult(3);
				finish();
			}else if(extend!=null&&extend.equals("1")){
				setResult(4);
				finish();
			}
			break;
		default:
			finish();
			break;
		}
	}
	private void initDrawables() {
		icon1On = this.getResources().getDrawable(getResources().getIdentifier("kkk_home_hots_on", "drawable", getPackageName()));
		icon2On = this.getResources().getDrawable(getResources().getIdentifier("kkk_home_gifts_on", "drawable", getPackageName()));
		icon3On = this.getResources().getDrawable(getResources().getIdentifier("kkk_home_gonglue_on", "drawable", getPackageName()));
		icon4On = this.getResources().getDrawable(getResources().getIdentifier("kkk_home_account_on", "drawable", getPackageName()));
		icon1Off = this.getResources().getDrawable(getResources().getIdentifier("kkk_home_hots_off", "drawable", getPackageName()));
		icon2Off = this.getResources().getDrawable(getResources().getIdentifier("kkk_home_gifts_off", "drawable", getPackageName()));
		icon3Off = this.getResources().getDrawable(getResources().getIdentifier("kkk_home_gonglue_off", "drawable", getPackageName()));
		icon4Off= this.getResources().getDrawable(getResources().getIdentifier("kkk_home_account_off", "drawable", getPackageName()));
		// Bounds are required because setCompoundDrawables draws each icon with the bounds it
		// already has.
		setDrawableBounds(icon1On);
		setDrawableBounds(icon2On);
		setDrawableBounds(icon3On);
		setDrawableBounds(icon4On);
		setDrawableBounds(icon1Off);
		setDrawableBounds(icon2Off);
		setDrawableBounds(icon3Off);
		setDrawableBounds(icon4Off);
	}
	/**
	 * The hot page is pushed as the base of the stack before onCreate calls changePage, so even
	 * opening page 0 leaves two entries, [hot, hot].
	 */
	private void initViews() {
		if(KkkService.initResult != null){
			List<MenuItem> oneMenuItem = KkkService.initResult.getMenuList();
			if ( oneMenuItem != null && oneMenuItem.size() == 1 ) {
				isOneFloatMenu = true ;
				hideBottom();
			}
		}
		hotPageView = new HotPageView(this);
		accountPageView = new AccountPageView(this);
		gongLuePageView = new GongLuePageView(this);
		giftPageView = new GiftPageView(this);
		giftPageView.setOnClickListener(this);
		hotPageView.setActivity(this);
		accountPageView.setActivity(this);
		gongLuePageView.setActivity(this);
		giftPageView.setActivity(this);
		mCurrentView = hotPageView;
		pushView2Stack(mCurrentView);
		titleView.setText(tabsString[0]);
	}
	private void setDrawableBounds(Drawable d) {
		// Uses the minimum size as the bounds; without this the icons would have empty bounds and
		// show nothing.
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
	}

	/**
	 * 开启用户中心activity
	 * @param activity
	 * @param pageId 进入的页面编号
	 * @param openViewId 直接进入的页面
	 * @param extend
	 */
	public static void startAccountActivity(Activity activity, int pageId, int openViewId, String extend){
		// startActivityForResult with request code 0 lets the calling activity receive the codes
		// set by finishByOpenView and finishResult; an openViewId of 0 and an empty extend are not
		// put in the intent, and onCreate then reads them as 0 and null.
		Intent intent = new Intent(activity, AccountActivity.class);
		intent.putExtra("page_index", pageId);
		if (openViewId != 0) {
			intent.putExtra("open_view", openViewId);
		}
		if (!TextUtils.isEmpty(extend)) {
			intent.putExtra("extend", extend);
		}
		activity.startActivityForResult(intent,0);
	}

	public static void startAccountActivity(Context context, int pageId){
		// Because context is typed as Context, this call always binds to the Context overload
		// below, even when an Activity is passed, so no result is returned.
		startAccountActivity(context, pageId, 0, null);
	}

	public static void startAccountActivity(Context context, int pageId, int openViewId, String extend){
		Intent intent = new Intent(context, AccountActivity.class);
		// NEW_TASK lets a non-Activity context start the screen; plain startActivity means the
		// caller gets no result.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("page_index", pageId);
		if (openViewId != 0) {
			intent.putExtra("open_view", openViewId);
		}
		if (!TextUtils.isEmpty(extend)) {
			intent.putExtra("extend", extend);
		}
		context.startActivity(intent);
	}
	/**
	 * Every call pushes, even when the same page is already on top, and logs the index through
	 * StatLogUtil. An unknown position pushes nothing, but the bottom bar is still shown.
	 */
	public void changePage(int position){
		switch (position) {
		case 0:
			pushView2Stack(hotPageView);
			changeNavColor(0);
			StatLogUtil.recordAccountLog(AccountActivity.this, 0);
			break;
		case 1:
			pushView2Stack(giftPageView);
			changeNavColor(1);
			StatLogUtil.recordAccountLog(AccountActivity.this, 1);
			break;
		case 2:
			pushView2Stack(gongLuePageView);
			changeNavColor(2);
			StatLogUtil.recordAccountLog(AccountActivity.this, 2);
			break;
		case 3:
			pushView2Stack(accountPageView);
			changeNavColor(3);
			StatLogUtil.recordAccountLog(AccountActivity.this, 3);
			break;
		default:
			break;
		}
		showBottom();
	}
	/**
	 * Returns RESULT_CANCELED to the caller with the given code in the "code" extra.
	 */
	public void finishResult(int code){
		Intent intent = new Intent();
		intent.putExtra("code", code);
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	public void gotoUpdatePWD() {
		if (accountPageView != null) {
			accountPageView.showChangePassword();
		}

	}

	public void hideBottom() {
		if (accountBottomView.getVisibility() == View.VISIBLE) {
			accountBottomView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	@Override
	public void onBackPressed() {
		// Back is handled in a fixed order: web history first, then sub-page mode, then finishing
		// from a tab root, then closing an open picker, and finally popping one view.
		if(BaseAccountView.webViewPage != null
				&& mCurrentView == BaseAccountView.webViewPage
				&& accountPageView.webViewPage.webView.canGoBack()){
			accountPageView.webViewPage.webView.goBack();
			return;
		}
		if(isOpenSubView){
			finishByOpenView();
		}else{
			if(mCurrentView == hotPageView || mCurrentView == giftPageView || mCurrentView == gongLuePageView || mCurrentView == accountPageView){
				super.onBackPressed();
			}else{
				if (accountPageView.userInfoUpdateView != null
						&& accountPageView.userInfoUpdateView.pvOptions != null
						&& accountPageView.userInfoUpdateView.pvOptions.isShowing()) {
					accountPageView.userInfoUpdateView.pvOptions.dismiss();
				} else {
					// Leaving an account sub-item restores the account tab title.
					if(accountPageView != null && accountPageView.itemClicked){
						accountPageView.itemClicked = false;
						titleView.setText(tabsString[3]);
					}
					// Fetches the profile again so that onPostExecute refreshes the bind-email
					// view with the new email.
					if(accountPageView.emailViewCreated){
						getUserInfo = new UserInfoTask();
						getUserInfo.execute();
					}
					popViewFromStack();
					showBottom();
				}
			}
		}
	}
	@Override
	public void onClick(View view) {
		if (view == btnHot) {
			changePage(0);
		} else if (view == btnLibao) {
			changePage(1);
		} else if (view == btnGonglue) {
			changePage(2);
		} else if (view == btnAccount) {
			changePage(3);
		}else if (backView == view){
			// Mirrors onBackPressed, but on a tab root it finishes directly and skips the picker
			// and email-refresh steps.
			if(BaseAccountView.webViewPage != null
					&& mCurrentView == BaseAccountView.webViewPage
					&& accountPageView.webViewPage.webView.canGoBack()){
				accountPageView.webViewPage.webView.goBack();
				return;
			}
			if(isOpenSubView){
				finishByOpenView();
			}else{
				if(mCurrentView == hotPageView || mCurrentView == accountPageView || mCurrentView == gongLuePageView || mCurrentView == giftPageView) {
					this.finish();
				}else{
					popViewFromStack();
					showBottom();
				}
			}
		}else if (kkk_close == view){
			if(isOpenSubView){
				finishByOpenView();
			}else{
				// In a web page that still has history, close pops the web page itself rather than
				// finishing the activity.
				if(BaseAccountView.webViewPage != null
						&& mCurrentView == BaseAccountView.webViewPage
						&& accountPageView.webViewPage.webView.canGoBack()){
					popViewFromStack();
					showBottom();
				}else{
					this.finish();
				}
			}
		}
	}

	/**
	 * Requested sub-page: 1 real-name verification, 2 recharge limit, 3 bind phone; 0 means none.
	 */
	private int openViewId;
	public String extend;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInstance = this;
		isOpenSubView = false;
		this.setRequestedOrientation(1);//竖屏
		this.setContentView(getResources().getIdentifier("kkk_account", "layout", getPackageName()));
		// Without a session the activity finishes before any view, user or task is set up.
		if(KkkService.mSession == null){
			this.finish();
			return;
		}
		openViewId = getIntent().getIntExtra("open_view", 0);
		if(getIntent().hasExtra("extend")){
			extend = getIntent().getStringExtra("extend");
		}
		user = new UserInfo2();
		user.setUserId(KkkService.mSession.sessionId);
		user.setName(KkkService.mSession.userName);
		user.setPhone(KkkService.mSession.mobile);
		// 设置充值金额限制
		user.setChargeLimit(KkkService.mSession.chargeLimit);
		// 设置充值金额限制页面配置项
		user.setChargeLimitViewCfg(KkkService.mSession.chargeLimitViewCfg);
		user.setRealNameStatus(KkkService.mSession.realNameStatus);
		// findViews must run first because initViews uses titleView and accountBottomView;
		// initDrawables must run before changePage because changeNavColor applies the icons.
		findViews();
		initViews();
		initDrawables();
		changePage( getIntent().getIntExtra("page_index", 0) );
		getUserInfo = new UserInfoTask();
		// On API 11 and above the task runs on its own cached pool instead of the shared serial
		// executor, so other AsyncTasks cannot queue it behind them.
		if (Build.VERSION.SDK_INT >= 11 ) {
			getUserInfo.executeOnExecutor( Executors.newCachedThreadPool() );
		} else {
			getUserInfo.execute();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling with interruption stops a fetch still in flight; AsyncTask then skips
		// onPostExecute, so openSubView is not reached.
		if(getUserInfo != null){
			getUserInfo.cancel(true);
		}
	}
	/**
	 * The isOpenSubView guard makes this run at most once per activity, even though each later
	 * profile fetch calls it again. Ids other than 1..3 still set the flag.
	 */
	public void openSubView() {
		if (openViewId!=0&&!isOpenSubView) {
			isOpenSubView = true;
			switch (openViewId) {
			case 1:
				if (accountPageView != null) {
					accountPageView.openRealNameVerify(extend);
				}
				break;
			case 2:
				if (accountPageView != null) {
					accountPageView.showRechargeLimit();
				}
				break;
			case 3:
				if (accountPageView != null) {
					accountPageView.showBindPhone();
				}
				break;
			}
		}
	}

	/**
	 * With more than one entry, the leaving view is refreshed and the view below is shown; with
	 * one or none, the activity finishes and null is returned. Example: [hot, account, bindEmail]
	 * pops bindEmail, shows account, sets its tab title and refreshes it.
	 */
	public View popViewFromStack() {
		View view = null;
		if (mViewStack.size() > 1) {
			try{
				// A failed refresh is printed and ignored so that navigating back still completes.
				if(mCurrentView instanceof BaseAccountView){
					((BaseAccountView)mCurrentView).refreshView();
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			mViewStack.pop().clearFocus();
			centerView.removeAllViews();
			view = mViewStack.peek();
			mCurrentView = view;
			centerView.addView(view);
			view.requestFocus();
			if(mCurrentView == accountPageView){
				setTitle(tabsString[3]);
				accountPageView.refreshView();
			}
		}else{
			finish();
		}
		return view;
	}
	/**
	 * Clearing focus on the old top before pushing keeps focus on the new view only.
	 */
	public void pushView2Stack(View view) {
		centerView.removeAllViews();
		if (mViewStack.size() > 0) {
			mViewStack.peek().clearFocus();
		}
		mViewStack.push(view);
		mCurrentView = view;
		centerView.addView(view);
		view.requestFocus();
	}
	public void setTitle(String title) {
		titleView.setText(title);
	}
	public void showBottom() {
		if (!isOneFloatMenu && accountBottomView.getVisibility() == View.GONE) {
			accountBottomView.setVisibility(View.VISIBLE);
		}
	}
	public static List<BaseAccountView.OnRefreshView> onRefreshViews = null;

	UserInfoTask getUserInfo;
	class UserInfoTask extends AsyncTask<Integer,Void,String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(!this.isCancelled()){
				// The loading dialog is stored in the activity field so that onPostExecute can
				// dismiss it.
				loadDialog = DialogHelper.showLoadingDialog(AccountActivity.this, AccountActivity.this, "", false);
				loadDialog.show();
			}
		}
		@Override
		protected String doInBackground(Integer... params) {
			if(this.isCancelled()){
				return null;
			}
			// Runs off the UI thread; the raw response string is returned, or null when the fetch
			// fails or the task was cancelled first.
			return WebApiClient.newHttpClient(AccountActivity.this).fetchUserInfo();

		}

		@Override
		protected void onPostExecute(String result) {
			// The dialog is dismissed before the cancellation check, so it closes in both cases.
			if(loadDialog != null){
				loadDialog.dismiss();
			}
			if(this.isCancelled()){
				return;
			}
			if(result == null){
				ToastUtil2.showToast(AccountActivity.this, "获取用户信息失败");
			}else{
				try {
					JSONObject resultObject = new JSONObject(result);
					int status = resultObject.getInt("code");
					// Code 0 means success; the data is produced from the raw response by
					// parseResponseData and read as a JSON object. getString throws for a missing
					// key, so fields assigned before it are kept and the rest stay as they were.
					if (status == 0){
						String decryptResult = WebApiClient.newHttpClient(AccountActivity.this).parseResponseData(result);
						JSONObject data = new JSONObject(decryptResult);
						user.birthday = data.getString("birthday");
						user.gender = data.getString("sex");
						user.job = data.getString("occupation");
						user.province = data.getString("province");
						user.city = data.getString("city");
						user.setEmail(data.getString("email"));
						// The bind-email view is refreshed only after it has been created, so the
						// new email appears there at once.
						if(accountPageView != null
								&& accountPageView.bindEmailView != null
								&& accountPageView.emailViewCreated){
							accountPageView.bindEmailView.refreshView();
						}
					}else{
						// For a non-zero code the server's msg text is shown and the user fields
						// are left unchanged.
						ToastUtil2.showToast(AccountActivity.this, resultObject.getString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Reached for any non-null response, whether it failed with an error code or with
				// JSON that could not be parsed, so the requested sub-page opens after the first
				// fetch.
				openSubView();
			}
		}
	}
}
