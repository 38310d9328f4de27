package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import standin.AccountApi;
import standin.Billing;
import standin.Servers;

/**
 * Each channel's flow from the start, part 3: init → login → role report → pay (not paid, then paid with Billing.paying on) → exit,
 * as Lua calls SDKHelper. QQ (20), YSDK (33, 86), Samsung-YX (127), Fishyoo (130); ZhuoYi (83), Samsung (121), vivo (22) and
 * Baidu CPS (128) log in through the SDK's own account screens (quick register).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsPart3Test {
	static final String ROLE = StartTest.ROLE;
	/** iPay (Samsung) wares ids are numbers */
	static final String PAY = StartTest.PAY.replace("\"productId\":\"p1\"", "\"productId\":\"1\"");

	@After
	public void unpaid() {
		Billing.paying = false;
		AccountApi.reset();
	}

	static int code(String value) throws Exception {
		return new JSONObject(value).getInt("code");
	}

	/** initialised and logged in (after the touches the channel's login screen needs); the user Lua got */
	static JSONObject login(LuaSide lua, String... clicks) throws Exception {
		lua.call("sendInitSDKMsg");
		assertEquals(0, code(lua.await("initCallback", 5000)));
		lua.call("sendShowLoginMsg");
		lua.settle(200, 2000);
		for (String id : clicks) {
			lua.click(id);
		}
		String got = lua.await("loginCallback", 5000);
		assertEquals(0, code(got));
		JSONObject user = new JSONObject(new JSONObject(got).getString("msg"));
		assertEquals(Servers.users.get(user.getString("userId")), user.getString("guid"));
		lua.call("sendPutPlayerDataMsg", ROLE, 1);
		return user;
	}

	/** the 3K account system's login screen: quick register of a new account */
	static final String[] REGISTER = {"kkk_login_account_fast_register", "kkk_register_account_register"};

	/** logged in on the 3K login screen with a new account; its user id, as the account server numbers it */
	static String login3k(LuaSide lua, String name) throws Exception {
		lua.call("sendInitSDKMsg");
		assertEquals(0, code(lua.await("initCallback", 5000)));
		lua.call("sendShowLoginMsg");
		lua.settle(300, 3000);
		lua.click(REGISTER[0]);
		lua.type("kkk_register_account_username", name);
		lua.type("kkk_register_account_password", "pass1234");
		lua.click(REGISTER[1]);
		String got = lua.await("loginCallback", 5000);
		assertEquals(0, code(got));
		String userId = new JSONObject(new JSONObject(got).getString("msg")).getString("userId");
		assertEquals("" + (500000 + AccountApi.users.get(name).id), userId);
		lua.call("sendPutPlayerDataMsg", ROLE, 1);
		return userId;
	}

	/** the channel data the adapter sent with the last login verification */
	static JSONObject loginData() throws Exception {
		return new JSONObject(StartTest.lastCall("user/login").get("data"));
	}

	/** pays twice: unpaid by default (the channel's code for it), paid once Billing.paying is on */
	static void paysOnlyWhenPaying(LuaSide lua, int unpaid) throws Exception {
		lua.call("sendDoPayMsg", PAY);
		assertEquals(unpaid, code(lua.await("payCallback", 5000)));
		assertEquals("60", StartTest.orderedCount());
		Billing.paying = true;
		lua.call("sendDoPayMsg", StartTest.counted(PAY));
		lua.settle(500, 5000);
		assertEquals("66", StartTest.orderedCount());
		List<String> paid = LuaSide.values("payCallback");
		assertEquals(0, code(paid.get(paid.size() - 1)));
	}

	@Test
	public void qqLogsInWithItsOpenidAndPaysThroughUnipay() throws Exception {
		LuaSide lua = new LuaSide(20);
		JSONObject user = login(lua);
		assertEquals(loginData().getString("openid"), user.getString("userId"));
		paysOnlyWhenPaying(lua, -2);
		lua.call("sendBackKeyClickedMsg");
		assertEquals("success", lua.await("backKeyCallback", 3000));
	}

	@Test
	public void ysdkLogsInFromItsQqButtonAndPaysThroughRecharge() throws Exception {
		for (int platform : new int[] {33, 86}) {
			LuaSide lua = new LuaSide(platform);
			// the pay result echoes "app id||order id" back (ChargeResultHandler builds it from 3KWAN_RealAppID)
			LuaSide.metaData(RuntimeEnvironment.getApplication()).putString("3KWAN_RealAppID", "1101000001");
			JSONObject user = login(lua, "4");
			assertEquals(loginData().getString("openid"), user.getString("userId"));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			paysOnlyWhenPaying(lua, -2);
			Billing.paying = false;
		}
	}

	@Test
	public void samsungYxLogsInWithTheIpayUserAndAChargeAnswersEvenUnpaid() throws Exception {
		LuaSide lua = new LuaSide(127);
		JSONObject user = login(lua);
		assertTrue(user.getString("userId").startsWith("ipay"));
		paysOnlyWhenPaying(lua, -2);
		lua.call("sendBackKeyClickedMsg");
		assertEquals("success", lua.await("backKeyCallback", 3000));
	}

	@Test
	public void fishyooAnswersAPayOnceAsItsPayPageClosesAndExitsThroughItsDialog() throws Exception {
		LuaSide lua = new LuaSide(130);
		JSONObject user = login(lua);
		assertEquals(loginData().getString("uid"), user.getString("userId"));
		lua.call("sendDoPayMsg", PAY);
		lua.settle(300, 5000);
		assertEquals(Arrays.asList("{\"code\":0,\"msg\":\"web页面关闭\"}"), LuaSide.values("payCallback"));
		lua.call("sendBackKeyClickedMsg");
		lua.settle(300, 3000);
		assertTrue(lua.game.isFinishing());
	}

	@Test
	public void zhuoyiLogsInOnThe3kScreenAndPaysThroughZhuoyi() throws Exception {
		LuaSide lua = new LuaSide(83);
		login3k(lua, "zhuoyi01");
		paysOnlyWhenPaying(lua, -2);
	}

	@Test
	public void samsungLogsInOnThe3kScreenAndPaysThroughIpay() throws Exception {
		LuaSide lua = new LuaSide(121);
		login3k(lua, "samsung01");
		paysOnlyWhenPaying(lua, -2);
	}

	@Test
	public void vivoMakesItsOrderAndPaysThroughThe3kCharge() throws Exception {
		LuaSide lua = new LuaSide(22);
		login3k(lua, "vivo0001");
		paysOnlyWhenPaying(lua, -1);
	}

	@Test
	public void baiduCpsLogsInOnThe3kScreenAndPaysThroughThe3kCharge() throws Exception {
		LuaSide lua = new LuaSide(128);
		String userId = login3k(lua, "bdcps001");
		assertEquals(userId, loginData().getString("uid"));
		Thread.sleep(2000); // Baidu CPS sets up its receiver 2 s after init
		paysOnlyWhenPaying(lua, -1);
		assertEquals(2, LuaSide.values("payCallback").size()); // each pay answered once, by Baidu CPS's own receiver
		StartTest.assertLogged("bdcps", ".*amount 6 for 60\n.*amount 6 for 66\n.*");
		lua.call("sendBackKeyClickedMsg");
		lua.settle(300, 1000);
		lua.click("kkk_dialog_action");
		lua.settle(300, 1000);
		assertTrue(lua.game.isFinishing());
	}
}
