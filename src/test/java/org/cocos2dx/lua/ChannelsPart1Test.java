package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Billing;
import standin.Servers;

/**
 * Each channel of part 1 from the start, as Lua calls SDKHelper: init, login (verified by the platform server with the
 * stand-in's user), role report, pay (not paid, then paid once billing is on), back key (the channel's exit or Lua's).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsPart1Test {
	/** numeric server and product ids: Fanyue and Lenovo take them as numbers */
	static final String ROLE = StartTest.ROLE.replace("\"s1\"", "\"1\"");
	static final String PAY = StartTest.PAY.replace("\"p1\"", "\"1\"");

	@After
	public void unpaid() {
		Billing.paying = false;
	}

	/** returns the start, after the back key */
	private static LuaSide flow(int platform) throws Exception {
		LuaSide lua = new LuaSide(platform);
		lua.call("sendInitSDKMsg");
		assertEquals(0, new JSONObject(lua.await("initCallback", 5000)).getInt("code"));
		lua.call("sendShowLoginMsg");
		JSONObject login = new JSONObject(lua.await("loginCallback", 5000));
		assertEquals(0, login.getInt("code"));
		JSONObject user = new JSONObject(login.getString("msg"));
		assertEquals(Servers.users.get(user.getString("userId")), user.getString("guid"));
		int received = Servers.received.size();
		lua.call("sendPutPlayerDataMsg", ROLE, 1);
		lua.settle(100, 2000);
		assertTrue(roleReported(received));
		lua.call("sendDoPayMsg", PAY);
		assertEquals(-2, new JSONObject(lua.await("payCallback", 5000)).getInt("code"));
		assertEquals("60", StartTest.orderedCount());
		Billing.paying = true;
		lua.call("sendDoPayMsg", StartTest.counted(PAY));
		lua.settle(300, 5000);
		assertEquals("66", StartTest.orderedCount());
		assertEquals(2, LuaSide.values("payCallback").size());
		assertEquals(0, new JSONObject(LuaSide.values("payCallback").get(1)).getInt("code"));
		lua.call("sendBackKeyClickedMsg");
		lua.settle(300, 3000);
		assertTrue(lua.game.isFinishing() || "success".equals(lua.await("backKeyCallback", 100)));
		return lua;
	}

	/** the platform server got the role's "enter the game" report since the n-th call */
	private static boolean roleReported(int n) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			for (int i = n; i < Servers.received.size(); i++) {
				Map<String, String> call = Servers.received.get(i);
				if ("role/login".equals(call.get("call")) && "r1".equals(call.get("role_id"))) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void qihoo360() throws Exception {
		assertTrue(flow(3).game.isFinishing()); // the channel's exit view ends the game
	}

	@Test
	public void anFeng() throws Exception {
		flow(5);
	}

	@Test
	public void dangle() throws Exception {
		flow(6);
	}

	@Test
	public void huawei() throws Exception {
		LuaSide lua = flow(8);
		lua.call("sendDoPayMsg", PAY.replace("600", "650")); // the cents reach the pay: 6.50 yuan for 65
		lua.settle(300, 5000);
		StartTest.assertLogged("huawei", ".*pay 6\\.50 yuan: 65元宝\n");
	}

	@Test
	public void gionee() throws Exception {
		flow(9);
	}

	@Test
	public void xiaomi() throws Exception {
		flow(11);
	}

	/** a new start without a network: the vendor's login fails, and the game is told */
	private static void loginFailsOffline(int platform) throws Exception {
		LuaSide lua = new LuaSide(platform);
		lua.call("sendInitSDKMsg");
		lua.await("initCallback", 5000);
		lua.net("none");
		lua.call("sendShowLoginMsg");
		String login = lua.await("loginCallback", 5000);
		assertTrue(login != null && new JSONObject(login).getInt("code") != 0);
	}

	@Test
	public void oppo() throws Exception {
		flow(12);
		loginFailsOffline(12);
	}

	@Test
	public void baidu() throws Exception {
		flow(14);
	}

	@Test
	public void lenovo() throws Exception {
		flow(15);
	}

	@Test
	public void jolo() throws Exception {
		assertFalse(flow(17).game.isFinishing()); // no exit view: the back key goes to Lua
	}

	@Test
	public void anzhi() throws Exception {
		flow(19);
		loginFailsOffline(19);
	}

	@Test
	public void umipay() throws Exception {
		flow(25);
	}

	@Test
	public void meizu() throws Exception {
		flow(32);
	}

	@Test
	public void fanyue() throws Exception {
		flow(37);
	}

	@Test
	public void gfan() throws Exception {
		flow(43);
	}

	@Test
	public void lewan() throws Exception {
		flow(46);
	}

	@Test
	public void momo() throws Exception {
		flow(48);
	}

	@Test
	public void m4399() throws Exception {
		flow(51);
	}

	@Test
	public void xmwan() throws Exception {
		flow(53);
	}

	@Test
	public void youLong() throws Exception {
		flow(56);
		StartTest.assertLogged("ylsdk", "attach com\\.sybefen\\.kkkwan\n");
	}

	@Test
	public void caoHua() throws Exception {
		flow(71);
		StartTest.assertLogged("chsdk", ".*: 6 yuan, 60 .*: 6 yuan, 66 .*");
	}
}
