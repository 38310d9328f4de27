package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Billing;
import standin.Servers;

/**
 * Each channel of part 2 from AppActivity, as Lua calls SDKHelper: init, login (the stand-in's user, verified by the
 * platform server, reaches loginCallback), a role report, then pay (not paid, then paid once Billing.paying is on).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsPart2Test {
	static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"1\",\"serverId\":\"1\",\"serverName\":\"S1\","
			+ "\"userMoney\":\"0\",\"vipLevel\":\"0\",\"roleCTime\":\"1700000000\"}";

	@After
	public void unpaid() {
		Billing.paying = false;
	}

	/**
	 * The common flow. A channel whose vendor has no paid answer (paidAnswered false) leaves payCallback without a second value.
	 */
	private void flow(int platform, boolean paidAnswered) throws Exception {
		LuaSide lua = StartTest.loggedIn(platform);
		JSONObject user = StartTest.json(StartTest.json(LuaSide.values("loginCallback").get(0)).getString("msg"));
		Map<String, String> login = StartTest.lastCall("user/login");
		assertEquals(Servers.users.get(user.getString("userId")), user.getString("guid"));
		assertTrue(login.get("user_id").isEmpty() || login.get("user_id").equals(user.getString("userId")));
		lua.call("sendPutPlayerDataMsg", ROLE, 1);
		lua.call("sendDoPayMsg", StartTest.PAY);
		assertEquals(-2, StartTest.json(lua.await("payCallback", 5000)).getInt("code"));
		assertEquals("60", StartTest.orderedCount());
		Billing.paying = true;
		lua.call("sendDoPayMsg", StartTest.counted(StartTest.PAY));
		lua.settle(300, 5000);
		assertEquals("66", StartTest.orderedCount());
		List<String> paid = LuaSide.values("payCallback");
		if (paidAnswered) {
			assertEquals(2, paid.size());
			assertEquals(0, StartTest.json(paid.get(1)).getInt("code"));
		} else {
			assertEquals(1, paid.size());
		}
	}

	@Test
	public void jd() throws Exception {
		flow(73, true);
	}

	@Test
	public void linYou() throws Exception {
		flow(75, true);
	}

	@Test
	public void sogou() throws Exception {
		flow(76, true);
		StartTest.assertLogged("sogou", ".*6 yuan at rate 10\\.0\n.*6 yuan at rate 11\\.0\n");
	}

	/** Zhangyue's pay listener has only onPayError: a paid order gets no answer on the client */
	@Test
	public void zhangyue() throws Exception {
		flow(78, false);
	}

	@Test
	public void weibo() throws Exception {
		flow(79, true);
	}

	@Test
	public void sqwan() throws Exception {
		flow(80, true);
	}

	@Test
	public void toutiao() throws Exception {
		flow(81, true);
	}

	@Test
	public void ewan() throws Exception {
		flow(82, true);
	}

	@Test
	public void lieBao() throws Exception {
		flow(92, true);
	}

	@Test
	public void kuaiYong() throws Exception {
		flow(93, true);
	}

	@Test
	public void duWan() throws Exception {
		flow(94, true);
	}

	@Test
	public void kaopu() throws Exception {
		flow(95, true);
		StartTest.assertLogged("kpsdk", "attach com\\.sybefen\\.kkkwan\n");
	}

	@Test
	public void shouMeng() throws Exception {
		flow(97, true);
	}

	@Test
	public void leTV() throws Exception {
		flow(110, true);
	}

	@Test
	public void changMeng() throws Exception {
		flow(111, true);
	}

	@Test
	public void yuewan() throws Exception {
		flow(116, true);
	}

	@Test
	public void muzhiwan() throws Exception {
		flow(120, true);
	}

	@Test
	public void pptv() throws Exception {
		flow(122, true);
	}

	@Test
	public void mango() throws Exception {
		flow(123, true);
	}

	@Test
	public void qq5() throws Exception {
		flow(129, true);
		StartTest.assertLogged("qq5", ".*: 6 yuan, 60 .*: 6 yuan, 66 .*");
	}
}
