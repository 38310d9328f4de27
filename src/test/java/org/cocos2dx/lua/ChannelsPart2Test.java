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
	 * The common flow; returns the login call the platform server got from the channel (its user_id, or its session in data).
	 * A channel whose vendor has no paid answer (paidAnswered false) leaves payCallback without a second value.
	 */
	private Map<String, String> flow(int platform, boolean paidAnswered) throws Exception {
		LuaSide lua = StartTest.loggedIn(platform);
		JSONObject user = StartTest.json(StartTest.json(LuaSide.values("loginCallback").get(0)).getString("msg"));
		Map<String, String> login = null;
		for (Map<String, String> call : Servers.received) {
			if ("user/login".equals(call.get("call"))) {
				login = call;
			}
		}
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
		return login;
	}

	private static void assertSent(String regex, String value) {
		assertTrue(value + " !~ " + regex, value != null && value.matches(regex));
	}

	@Test
	public void jd() throws Exception {
		assertSent("jd\\d+", flow(73, true).get("user_id"));
	}

	@Test
	public void linYou() throws Exception {
		assertSent(".*\"data\":\"1001\\.[0-9a-f]+\".*", flow(75, true).get("data"));
	}

	@Test
	public void sogou() throws Exception {
		assertSent(".*\"user_id\":\"\\d+\",\"session_key\":\"[0-9a-f]+\".*", flow(76, true).get("data"));
		StartTest.assertLogged("sogou", ".*6 yuan at rate 10\\.0\n.*6 yuan at rate 11\\.0\n");
	}

	/** Zhangyue's pay listener has only onPayError: a paid order gets no answer on the client */
	@Test
	public void zhangyue() throws Exception {
		assertSent("zy\\d+", flow(78, false).get("user_id"));
	}

	@Test
	public void weibo() throws Exception {
		assertSent(".*\"suid\":\"\\d+\".*\"token\":\"[0-9a-f]+\".*", flow(79, true).get("data"));
	}

	@Test
	public void sqwan() throws Exception {
		assertSent(".*\"pid\":\"37\\d+\".*\"token\":\"[0-9a-f]+\".*", flow(80, true).get("data"));
	}

	@Test
	public void toutiao() throws Exception {
		assertSent(".*\"client_key\":\"1001\",\"uid\":\"\\d+\",\"access_token\":\"[0-9a-f]+\".*", flow(81, true).get("data"));
	}

	@Test
	public void ewan() throws Exception {
		assertSent("ew\\d+", flow(82, true).get("user_id"));
	}

	@Test
	public void lieBao() throws Exception {
		assertSent("lb\\d+", flow(92, true).get("user_id"));
	}

	@Test
	public void kuaiYong() throws Exception {
		assertSent(".*\"tokenKey\":\"[0-9a-f]+\".*", flow(93, true).get("data"));
	}

	@Test
	public void duWan() throws Exception {
		assertSent("dw[0-9a-f]+", flow(94, true).get("user_id"));
	}

	@Test
	public void kaopu() throws Exception {
		assertSent("kp[0-9a-f]+", flow(95, true).get("user_id"));
	}

	@Test
	public void shouMeng() throws Exception {
		assertSent("sm[0-9a-f]+", flow(97, true).get("user_id"));
	}

	@Test
	public void leTV() throws Exception {
		assertSent("le[0-9a-f]+", flow(110, true).get("user_id"));
	}

	@Test
	public void changMeng() throws Exception {
		assertSent("cm[0-9a-f]+", flow(111, true).get("user_id"));
	}

	@Test
	public void yuewan() throws Exception {
		assertSent("yw[0-9a-f]+", flow(116, true).get("user_id"));
	}

	@Test
	public void muzhiwan() throws Exception {
		assertSent(".*\"token\":\"mzw[0-9a-f]+\\.[0-9a-f]+\".*", flow(120, true).get("data"));
	}

	@Test
	public void pptv() throws Exception {
		assertSent("pp[0-9a-f]+", flow(122, true).get("user_id"));
	}

	@Test
	public void mango() throws Exception {
		assertSent(".*\"uuid\":\"[0-9a-f]+\",\"ticket\":\"[0-9a-f]+-[0-9a-f]+\".*", flow(123, true).get("data"));
	}

	@Test
	public void qq5() throws Exception {
		assertSent("qq5[0-9a-f]+", flow(129, true).get("user_id"));
		StartTest.assertLogged("qq5", ".*: 6 yuan, 60 .*: 6 yuan, 66 .*");
	}
}
