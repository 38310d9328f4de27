package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.LoginActivity;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.api.JavaScriptImp;
import cn.draritro.sdk.database.SessionDatabase;
import standin.AccountApi;
import standin.Billing;

/** The SDK's own account system (platform 0) from AppActivity, as Lua calls SDKHelper, against the account server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSystemTest {

	@After
	public void plainServer() {
		AccountApi.reset();
		Billing.paying = false;
	}

	static JSONObject json(String value) throws Exception {
		return new JSONObject(value);
	}

	/** a touch, and the time for what it starts */
	static void press(LuaSide lua, String idNameOrText) throws Exception {
		lua.click(idNameOrText);
		lua.settle(500, 2000);
	}

	static void back(LuaSide lua) throws Exception {
		lua.foreground.onBackPressed();
		lua.settle(300, 1000);
	}

	/** a new start on platform 0, initialised */
	static LuaSide started() throws Exception {
		LuaSide lua = new LuaSide(0);
		lua.call("sendInitSDKMsg");
		assertEquals(0, json(lua.await("initCallback", 5000)).getInt("code"));
		return lua;
	}

	/** the login screen's account page */
	static LuaSide loginScreen() throws Exception {
		LuaSide lua = started();
		lua.call("sendShowLoginMsg");
		lua.settle(300, 3000);
		return lua;
	}

	static String text(LuaSide lua, String id) {
		return ((TextView) lua.view(id)).getText().toString();
	}

	/** quick register of name/password from the login screen; the user id the game got */
	static String register(LuaSide lua, String name, String password) throws Exception {
		lua.click("kkk_login_account_fast_register");
		lua.type("kkk_register_account_username", name);
		lua.type("kkk_register_account_password", password);
		int before = logins();
		press(lua, "kkk_register_account_register");
		return logins() > before ? userId(next(lua, "loginCallback", before)) : null;
	}

	static String oldId(String name) {
		return "" + (500000 + AccountApi.users.get(name).id);
	}

	@Test
	public void quickRegisterLogsInAndATakenNameIsRefused() throws Exception {
		LuaSide lua = loginScreen();
		String userId = register(lua, "hero2024", "pass1234");
		assertEquals(oldId("hero2024"), userId);

		lua.call("sendShowReLoginMsg");
		lua.settle(300, 3000);
		assertNull(register(lua, "hero2024", "other123"));
		assertEquals("账号注册失败, 用户名已存在", ShadowToast.getTextOfLatestToast());
	}

	/** the foreground screen's login callbacks so far */
	static int logins() {
		return LuaSide.values("loginCallback").size();
	}

	static String userId(String loginValue) throws Exception {
		JSONObject value = json(loginValue);
		assertEquals(0, value.getInt("code"));
		return json(value.getString("msg")).getString("userId");
	}

	/** waits until the callback got one value more than it had (before), returns it */
	static String next(LuaSide lua, String callback, int before) throws Exception {
		for (long end = System.currentTimeMillis() + 5000; LuaSide.values(callback).size() <= before
				&& System.currentTimeMillis() < end; ) {
			lua.settle(50, 100);
		}
		assertEquals(before + 1, LuaSide.values(callback).size());
		return LuaSide.values(callback).get(before);
	}

	static void relogin(LuaSide lua) throws Exception {
		lua.call("sendShowReLoginMsg");
		lua.settle(300, 3000);
	}

	@Test
	public void loginWithAccountAndPasswordRefusesAWrongPasswordAndAnEmptyField() throws Exception {
		LuaSide lua = loginScreen();
		register(lua, "player01", "secret01");
		relogin(lua);
		assertFalse(cn.draritro.sdk.KkkService.isLogin);
		assertTrue(lua.foreground instanceof LoginActivity);
		assertEquals("player01", text(lua, "kkk_login_account_username"));
		press(lua, "kkk_login_account_forget_password");
		assertTrue(lua.foreground.getIntent().getStringExtra("webview_url").endsWith("/h5/forget"));
		lua.foreground.finish();
		lua.settle(300, 1000);
		assertTrue(lua.foreground instanceof LoginActivity);
		int before = logins();

		lua.type("kkk_login_account_password", "wrong999");
		press(lua, "kkk_login_account_login");
		assertEquals("账号登录失败, 用户名或密码错误", ShadowToast.getTextOfLatestToast());
		lua.type("kkk_login_account_password", "");
		lua.click("kkk_login_account_login");
		assertEquals("用户名密码不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(before, logins());

		lua.type("kkk_login_account_password", "secret01");
		lua.click("kkk_login_account_login");
		assertEquals(oldId("player01"), userId(next(lua, "loginCallback", before)));
		assertSame(lua.game, lua.foreground);
	}

	@Test
	public void aNewStartLogsInTheSavedAccountByItself() throws Exception {
		LuaSide lua = loginScreen();
		register(lua, "player02", "secret02");
		lua.settle(300, 1000);
		android.database.Cursor saved = SessionDatabase.getInstance(lua.game).getReadableDatabase().rawQuery("SELECT data FROM session", null);
		assertTrue(saved.moveToFirst());
		assertFalse(saved.getString(0).contains("secret02")); // the session's password is kept encrypted
		saved.close();

		lua = loginScreen();
		assertEquals("player02", text(lua, "kkk_login_auto_username"));
		assertEquals(oldId("player02"), userId(next(lua, "loginCallback", 0)));
	}

	@Test
	public void phoneRegisterAndPhoneLoginWithTheTextedCode() throws Exception {
		LuaSide lua = loginScreen();
		lua.click("kkk_login_account_phone_login");
		lua.click("kkk_login_phone_phone_register");
		lua.type("kkk_register_phone_number", "13800000001");
		press(lua, "kkk_register_phone_get_code");
		lua.type("kkk_register_phone_code", AccountApi.codes.get("13800000001"));
		lua.click("kkk_register_phone_register");
		String userId = userId(next(lua, "loginCallback", 0));
		assertEquals(oldId("13800000001"), userId);

		relogin(lua);
		int before = logins();
		lua.click("kkk_login_account_phone_login");
		lua.type("kkk_login_phone_number", "13800000001");
		press(lua, "kkk_login_phone_get_code");
		String code = AccountApi.codes.get("13800000001");
		lua.type("kkk_login_phone_code", code.equals("000000") ? "000001" : "000000");
		press(lua, "kkk_login_phone_game_login");
		assertEquals("手机登录失败, 验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(before, logins());
		lua.type("kkk_login_phone_code", code);
		lua.click("kkk_login_phone_game_login");
		assertEquals(userId, userId(next(lua, "loginCallback", before)));
	}

	static final String PAY = StartTest.PAY;

	/** a dialog showing now whose view of that id shows that text */
	static Dialog dialogWith(String id, String text) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView v = d.isShowing() ? (TextView) d.findViewById(d.getContext().getResources().getIdentifier(id, "id",
					d.getContext().getPackageName())) : null;
			if (v != null && text.equals(v.getText().toString())) {
				return d;
			}
		}
		return null;
	}

	@Test
	public void initShowsTheInitNoticeAndTheDowntimeNoticeInsideItsWindow() throws Exception {
		AccountApi.initNotice = new JSONObject().put("id", "n1").put("title", "开服公告").put("content", "今日开新服").put("image", "")
				.put("image_land", "").put("url", "").put("url_type", "0");
		java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis();
		AccountApi.downtime = new JSONObject().put("content", "停服维护").put("start_time", day.format(now - 3600000))
				.put("end_time", day.format(now + 3600000)).toString();
		LuaSide lua = started();
		lua.settle(500, 2000);
		assertNotNull(dialogWith("kkk_dialog_title", "系统维护公告"));
		assertNotNull(dialogWith("kkk_dialog_title", "开服公告"));

		AccountApi.initNotice.put("image", standin.Servers.start() + "/img/notice.png").put("image_land", standin.Servers.start() + "/img/notice_land.png")
				.put("url", "https://game.example/event");
		AccountApi.downtime = "";
		lua = started();
		ImageView image = noticeImage(lua);
		image.performClick(); // the image notice opens the notice's page
		lua.settle(300, 1000);
		assertTrue(lua.foreground instanceof WebviewPageActivity);
		assertEquals("https://game.example/event", lua.foreground.getIntent().getStringExtra("webview_url"));

		AccountApi.initNotice.put("image", "http://127.0.0.1:1/none.png").put("image_land", "http://127.0.0.1:1/none.png");
		int payIcon = lua.game.getResources().getIdentifier("pay_icon", "drawable", lua.game.getPackageName());
		assertEquals(lua.game.getResources().getDrawable(payIcon).getIntrinsicWidth(), // an image that can't be had: the pay icon
				noticeImage(started()).getDrawable().getIntrinsicWidth());
	}

	/**
	 * the image of the shown image notice once it got its picture (at most 5 s); the main thread stays still meanwhile (only
	 * the clock goes on), so the picture must come on the notice's own thread, the one that showed it
	 */
	static ImageView noticeImage(LuaSide lua) throws Exception {
		ImageView image = null;
		for (long end = System.currentTimeMillis() + 5000; (image == null || image.getDrawable() == null) && System.currentTimeMillis() < end; ) {
			org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
			Thread.sleep(20);
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				image = d.isShowing() && d.findViewById(id(lua, "kkk_notice_ad_img")) != null ? (ImageView) d.findViewById(id(lua, "kkk_notice_ad_img")) : image;
			}
		}
		assertNotNull(image.getDrawable());
		return image;
	}

	@Test
	public void payIsCheckedByTheServerThenNotPaidUnlessPayingIsOn() throws Exception {
		LuaSide lua = loginScreen();
		register(lua, "payer001", "secret01");
		lua.call("sendPutPlayerDataMsg", StartTest.ROLE, 1);
		lua.call("sendDoPayMsg", PAY);
		assertEquals(-1, json(next(lua, "payCallback", 0)).getInt("code"));
		Billing.paying = true;
		lua.call("sendDoPayMsg", PAY);
		assertEquals(0, json(next(lua, "payCallback", 1)).getInt("code"));

		AccountApi.users.get("payer001").chargeLimit = 5; // yuan; the pay is 6
		lua.call("sendDoPayMsg", PAY);
		lua.settle(500, 3000);
		assertNotNull(dialogWith("tv_title", "超过充值限额"));
		press(lua, "tv_action"); // to the recharge limit page
		assertTrue(lua.foreground instanceof AccountActivity);
		assertEquals(2, lua.foreground.getIntent().getIntExtra("open_view", 0));
		assertTrue(views(lua.foreground.getWindow().getDecorView(), v -> v instanceof cn.draritro.sdk.ui.RechargeLimitView,
				new java.util.ArrayList<View>()).get(0).isShown());
		press(lua, "kkk_close");
		AccountApi.chargeRealName = 1;
		lua.call("sendDoPayMsg", PAY);
		lua.settle(500, 3000);
		assertNotNull(dialogWith("tv_title", "请完善您的个人信息"));
		AccountApi.chargeRealName = 2; // going on past the real-name warning still meets the limit
		lua.call("sendDoPayMsg", PAY);
		lua.settle(500, 3000);
		press(lua, "继续充值");
		assertNotNull(dialogWith("tv_title", "超过充值限额"));
		assertEquals(2, LuaSide.values("payCallback").size());
	}

	@Test
	public void exitDialogContinuesOrEndsTheGame() throws Exception {
		LuaSide lua = loginScreen();
		register(lua, "leaver01", "secret01");
		lua.call("sendBackKeyClickedMsg");
		lua.settle(300, 1000);
		assertNotNull(dialogWith("kkk_dialog_title", "退出游戏提示"));
		press(lua, "kkk_dialog_cancel");
		assertFalse(lua.game.isFinishing());
		lua.call("sendBackKeyClickedMsg");
		lua.settle(300, 1000);
		press(lua, "kkk_dialog_action");
		assertTrue(lua.game.isFinishing());
	}

	/** registered as name, the game not told yet: the prompt of that title is accepted */
	static LuaSide acceptPromptAfterRegister(String name, String title) throws Exception {
		LuaSide lua = loginScreen();
		assertNull(register(lua, name, "secret01"));
		assertNotNull(dialogWith("kkk_dialog_title", title));
		press(lua, "kkk_dialog_action");
		return lua;
	}

	@Test
	public void realNameAfterLoginWhenTheServerAsksForItThenTheGameGetsTheLogin() throws Exception {
		AccountApi.loginRealName = 2;
		LuaSide lua = acceptPromptAfterRegister("adult001", "请完善您的个人信息");
		assertTrue(lua.foreground instanceof WebviewPageActivity);
		assertTrue(lua.foreground.getIntent().getStringExtra("webview_url").endsWith("/h5/real_name"));
		// the real-name page's script reports its result
		View web = views(lua.foreground.getWindow().getDecorView(), v -> v instanceof WebView, new java.util.ArrayList<View>()).get(0);
		JavaScriptImp page = (JavaScriptImp) shadowOf((WebView) web).getJavascriptInterface("KKKSDK");
		page.realNameResult(1, 20);
		assertEquals(oldId("adult001"), userId(next(lua, "loginCallback", 0)));
		assertEquals(1, LuaSide.values("realNameCallback").size());
	}

	@Test
	public void bindPhonePromptLeadsToBindingThenTheLogin() throws Exception {
		AccountApi.bindPhonePrompt = 2;
		LuaSide lua = acceptPromptAfterRegister("binder01", "账号风险提示");
		assertTrue(lua.foreground instanceof AccountActivity);
		lua.type("kkk_phone_number", "13900000002");
		press(lua, "kkk_get_code");
		lua.type("kkk_et_code", AccountApi.codes.get("13900000002"));
		press(lua, "kkk_btn_bind");
		lua.click("tv_action");
		assertEquals(oldId("binder01"), userId(next(lua, "loginCallback", 0)));
		assertEquals("13900000002", AccountApi.users.get("binder01").phone);
	}

	static Object field(Object owner, String name) throws Exception {
		java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** all views under v (v too) that pass */
	static java.util.List<View> views(View v, java.util.function.Predicate<View> pass, java.util.List<View> into) {
		if (pass.test(v)) {
			into.add(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			views(((ViewGroup) v).getChildAt(i), pass, into);
		}
		return into;
	}

	/** within maxMs, a moment when no live thread runs code of a class so named */
	static boolean noThreadRuns(String classPrefix, long maxMs) throws InterruptedException {
		for (long end = System.currentTimeMillis() + maxMs; System.currentTimeMillis() < end; Thread.sleep(20)) {
			if (Thread.getAllStackTraces().values().stream()
					.noneMatch(trace -> java.util.Arrays.stream(trace).anyMatch(f -> f.getClassName().startsWith(classPrefix)))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void floatingBallShowsAfterLoginItsMenuOpensTheAccountCentreAndItHides() throws Exception {
		LuaSide lua = loginScreen();
		register(lua, "baller01", "secret01");
		Object ball = field(field(cn.draritro.sdk.ui.floatview.FloatBallManager.getInstance(), "ballService"), "ballController");
		lua.call("sendShowToolBar", 1);
		lua.settle(300, 1000);
		assertEquals(View.VISIBLE, ((View) ball).getVisibility());
		Object menuPanel = field(ball, "menuView");
		for (long end = System.currentTimeMillis() + 3000; !(Boolean) field(menuPanel, "packageDotShown") && System.currentTimeMillis() < end; ) {
			lua.settle(50, 100);
		}
		assertEquals(true, field(menuPanel, "packageDotShown")); // the red-dot file names newer gifts
		assertTrue(noThreadRuns("cn.draritro.sdk.api.ApiClient$", 2000)); // the check's thread is done once it answered

		View icon = (View) field(ball, "iconView");
		long t = android.os.SystemClock.uptimeMillis(); // a straight drag moves the ball and opens no menu
		icon.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		icon.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 60, 5, 0));
		icon.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 60, 5, 0));
		assertFalse(((android.widget.PopupWindow) field(ball, "menuPopup")).isShowing());
		t = android.os.SystemClock.uptimeMillis();
		icon.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		icon.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
		android.widget.PopupWindow menu = (android.widget.PopupWindow) field(ball, "menuPopup");
		assertTrue(menu.isShowing());
		int item = lua.game.getResources().getIdentifier("kkk_float_view_item_layout", "id", lua.game.getPackageName());
		java.util.List<View> items = views(menu.getContentView(), v -> v.getId() == item, new java.util.ArrayList<View>());
		assertEquals(4, items.size());
		items.get(3).performClick(); // 礼包
		lua.settle(300, 2000);
		assertTrue(lua.foreground instanceof AccountActivity);
		assertEquals(1, lua.foreground.getIntent().getIntExtra("page_index", -1));
		assertFalse(menu.isShowing());

		lua.call("sendShowToolBar", 0);
		lua.settle(300, 1000);
		assertEquals(View.GONE, ((View) ball).getVisibility());
	}

	/** the texts of the views of that id name on the foreground screen */
	static java.util.List<String> texts(LuaSide lua, String idName) {
		java.util.List<String> out = new java.util.ArrayList<String>();
		int id = id(lua, idName);
		for (View v : views(lua.foreground.getWindow().getDecorView(), view -> view.getId() == id, new java.util.ArrayList<View>())) {
			if (v.isShown()) {
				out.add(((TextView) v).getText().toString());
			}
		}
		return out;
	}

	static int id(LuaSide lua, String idName) {
		return lua.foreground.getResources().getIdentifier(idName, "id", lua.foreground.getPackageName());
	}

	/** logged in as name, in the account centre */
	static LuaSide accountCentre(String name) throws Exception {
		LuaSide lua = loginScreen();
		register(lua, name, "secret01");
		lua.call("sendShowUserCenterMsg");
		lua.settle(500, 3000);
		assertTrue(lua.foreground instanceof AccountActivity);
		return lua;
	}

	@Test
	public void accountCentreShowsHotAndGuidesAndGivesAGiftCode() throws Exception {
		LuaSide lua = accountCentre("centre01");
		press(lua, "kkk_btn_hot");
		assertEquals(java.util.Arrays.asList("tweet 1", "tweet 2", "tweet 3"), texts(lua, "kkk_tv_title"));
		press(lua, "kkk_btn_gonglue");
		assertTrue(texts(lua, "kkk_tv_title").containsAll(java.util.Arrays.asList("gonglue 1-1", "gonglue 1-2", "gonglue 1-3")));
		press(lua, "kkk_btn_libao");
		press(lua, "新手礼包");
		press(lua, "kkk_btn_get_gift");
		String code = AccountApi.users.get("centre01").gifts.get("g1");
		assertNotNull(code);
		assertNotNull(dialogWith("gift_code", code));
		press(lua, "复制");
		press(lua, "kkk_btn_get_gift"); // claimed already: the dialog says so
		assertNotNull(dialogWith("tv_title", "您已经领取过该礼包"));
		press(lua, "复制礼包码");
		AccountApi.users.get("centre01").gifts.clear(); // the server hands the code anew
		press(lua, "kkk_btn_get_gift");
		assertNotNull(dialogWith("gift_code", code));
		assertNull(dialogWith("tv_title", "您已经领取过该礼包"));
	}

	@Test
	public void accountCentrePasswordDevicesReminderSupportAndSwitchAccount() throws Exception {
		LuaSide lua = accountCentre("centre02");
		press(lua, "kkk_btn_account");
		press(lua, "修改密码");
		lua.click("kkk_check_userpwd");
		lua.type("kkk_et_oldPassword", "secret01");
		lua.type("kkk_et_newPassword", "secret02");
		press(lua, "kkk_user_update_pwd");
		assertEquals("secret02", AccountApi.users.get("centre02").password);

		back(lua);
		assertEquals(1, ((android.view.ViewGroup) lua.foreground.findViewById(id(lua, "kkk_center_view"))).getChildCount());
		press(lua, "登录设备");
		assertEquals(1, texts(lua, "kkk_name").size());

		back(lua);
		press(lua, "提醒通知");
		boolean reminding = cn.draritro.sdk.util.DeviceInfo.isNoticeEnabled(lua.game);
		press(lua, "ib_notice");
		assertEquals(!reminding, cn.draritro.sdk.util.DeviceInfo.isNoticeEnabled(lua.game));
		back(lua);
		press(lua, "联系客服");
		assertTrue(lua.foreground.getIntent().getStringExtra("webview_url").endsWith("/h5/gm"));
		lua.foreground.finish();
		lua.settle(300, 1000);
		press(lua, "切换账号");
		lua.click("tv_right");
		assertEquals(0, json(next(lua, "switchCallback", 0)).getInt("code"));
	}

	@Test
	public void accountCentreSetsTheRechargeLimitBindsAnEmailAndUpdatesTheProfile() throws Exception {
		LuaSide lua = accountCentre("centre03");
		press(lua, "kkk_btn_account");
		press(lua, "充值限额");
		press(lua, "kkk_rl_money");
		lua.click("500");
		press(lua, "kkk_btn_post");
		assertEquals(500, AccountApi.users.get("centre03").chargeLimit);
		press(lua, "tv_action");

		lua.click("绑定邮箱");
		lua.type("kkk_et_email", "hero@example.com");
		press(lua, "kkk_btn_bind_email");
		assertEquals("hero@example.com", AccountApi.users.get("centre03").email);
		back(lua);

		press(lua, "kkk_user_info_update");
		lua.type("kkk_gender", "男");
		lua.type("kkk_job", "学生");
		lua.settle(300, 1000);
		press(lua, "kkk_update");
		assertEquals("1", AccountApi.users.get("centre03").sex);
		assertEquals("学生", AccountApi.users.get("centre03").occupation);
	}

	@Test
	public void realNameRegisterAndRealNameAfterARegisterWhenTheServerAsks() throws Exception {
		AccountApi.regUi = 1; // register with a real name
		LuaSide lua = loginScreen();
		lua.click("kkk_login_account_fast_register");
		lua.type("kkk_register_real_account_name_username", "citizen1");
		lua.type("kkk_register_real_name_account_password", "secret01");
		lua.type("kkk_register_real_name", "张三");
		lua.type("kkk_register_real_name_id_number", "110101200001011234");
		lua.click("kkk_register_real_name_account_register");
		String userId = userId(next(lua, "loginCallback", 0));
		assertEquals(oldId("citizen1"), userId);
		assertEquals("张三", AccountApi.users.get("citizen1").realName);
		assertEquals(1, LuaSide.values("realNameCallback").size());

		AccountApi.regUi = 2; // a real name right after the register
		lua = loginScreen();
		lua.click("kkk_login_auto_change_account"); // not the saved account
		register(lua, "citizen2", "secret01");
		lua.type("kkk_real_name_add_name", "李四");
		lua.type("kkk_real_name_add_id_number", "11010119900101123");
		lua.click("kkk_real_name_add_commit");
		assertEquals("身份证格式错误", ShadowToast.getTextOfLatestToast());
		lua.type("kkk_real_name_add_id_number", "110101199001011234");
		lua.click("kkk_real_name_add_commit");
		assertEquals(oldId("citizen2"), userId(next(lua, "loginCallback", 0)));
		assertEquals("李四", AccountApi.users.get("citizen2").realName);
	}

	@Test
	public void accountCentreBindsAndUnbindsThePhoneAndTheEmail() throws Exception {
		LuaSide lua = accountCentre("centre04");
		press(lua, "kkk_btn_account");
		press(lua, "绑定手机");
		lua.type("kkk_phone_number", "13700000004");
		press(lua, "kkk_get_code");
		lua.type("kkk_et_code", AccountApi.codes.get("13700000004"));
		press(lua, "kkk_btn_bind");
		assertEquals("13700000004", AccountApi.users.get("centre04").phone);
		press(lua, "tv_action");
		press(lua, "解绑手机");
		press(lua, "kkk_get_code_unbind");
		press(lua, "tv_left"); // send the code all the same
		lua.type("kkk_et_code", AccountApi.codes.get("13700000004"));
		press(lua, "kkk_btn_bind");
		assertEquals("", AccountApi.users.get("centre04").phone);
		press(lua, "tv_action");

		press(lua, "绑定邮箱");
		lua.type("kkk_et_email", "four@example.com");
		press(lua, "kkk_btn_bind_email");
		assertEquals("four@example.com", AccountApi.users.get("centre04").email);
		press(lua, "tv_action");
		press(lua, "kkk_close");
		lua.call("sendShowUserCenterMsg"); // the address shows as bound once the account centre reads it again
		lua.settle(500, 2000);
		press(lua, "kkk_btn_account");
		press(lua, "绑定邮箱");
		press(lua, "kkk_btn_bind_email");
		assertEquals("", AccountApi.users.get("centre04").email);
	}

	@Test
	public void theLoginNoticeShowsAfterTheLoginAndIsLogged() throws Exception {
		AccountApi.loginNotice = new JSONObject().put("id", "ln1").put("title", "登录公告").put("content", "欢迎回来");
		LuaSide lua = loginScreen();
		int calls = standin.Servers.received.size();
		register(lua, "reader01", "secret01");
		assertNotNull(dialogWith("kkk_dialog_title", "登录公告"));
		assertTrue(lua.foreground instanceof LoginActivity);
		press(lua, "kkk_dialog_action");
		assertSame(lua.game, lua.foreground);
		boolean logged = false;
		synchronized (standin.Servers.received) {
			for (java.util.Map<String, String> call : standin.Servers.received.subList(calls, standin.Servers.received.size())) {
				logged |= "log/notice_log".equals(call.get("call"));
			}
		}
		assertTrue(logged);
	}
}
