package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.cocos2dx.utils.SDKHelper;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.Servers;

/** What only the start shows: an unknown platform id fails the init, a charge without its required fields is refused (the channels' own flows are in ChannelsPart1/2/3Test). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"1\",\"serverId\":\"s1\",\"serverName\":\"S1\","
			+ "\"userMoney\":\"0\",\"vipLevel\":\"0\",\"roleCTime\":\"1700000000\"}";
	static final String PAY = "{\"amount\":600,\"productName\":\"元宝\",\"productId\":\"p1\",\"des\":\"60元宝\",\"callbackURL\":\"http://game/cb\","
			+ "\"callBackInfo\":\"x\",\"roleName\":\"hero\",\"roleLevel\":\"1\",\"serverName\":\"S1\",\"vipLevel\":\"0\",\"lastMoney\":\"0\",\"sociaty\":\"g\"}";

	static JSONObject json(String value) throws Exception {
		return new JSONObject(value);
	}

	/** the pay with the game's own count of game currency (66, where 600 fen at rate 10 count 60) */
	static String counted(String pay) {
		return pay.replace("{", "{\"chargeMount\":66,");
	}

	/** the platform server's last call of that name ("ct/ac") with its params */
	static Map<String, String> lastCall(String name) {
		for (int i = Servers.received.size() - 1; ; i--) {
			if (name.equals(Servers.received.get(i).get("call"))) {
				return Servers.received.get(i);
			}
		}
	}

	/** the charge count the platform server's last order carried */
	static String orderedCount() {
		return lastCall("pay/make_order").get("charge_mount");
	}

	/** what the vendor's stand-in logged under its tag in this test matches the regex (the counts it was handed) */
	static void assertLogged(String tag, String regex) {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			log.append(item.msg).append('\n');
		}
		assertTrue(log + " !~ " + regex, log.toString().matches("(?s)" + regex));
	}

	/** started, initialised and logged in on platform 3 */
	static LuaSide loggedIn(int platform) throws Exception {
		LuaSide lua = new LuaSide(platform);
		lua.call("sendInitSDKMsg");
		assertEquals(0, json(lua.await("initCallback", 5000)).getInt("code"));
		lua.call("sendShowLoginMsg");
		assertEquals(0, json(lua.await("loginCallback", 5000)).getInt("code"));
		return lua;
	}

	@Test
	public void anUnknownPlatformIdFailsTheInit() throws Exception {
		LuaSide lua = new LuaSide(9999);
		lua.call("sendInitSDKMsg");
		assertEquals(-1, json(lua.await("initCallback", 5000)).getInt("code"));
		assertFalse(SDKHelper.isInitSDKSuccess());
	}

	@Test
	public void aChargeWithoutItsRequiredFieldsIsRefused() throws Exception {
		LuaSide lua = loggedIn(3);
		int orders = Servers.orders.size();
		lua.call("sendDoPayMsg", "{\"amount\":600,\"productName\":\"元宝\",\"callBackInfo\":\"x\"}");
		lua.settle(300, 2000);
		assertEquals("充值参数有误，必传参数不能为空！", ShadowToast.getTextOfLatestToast());
		assertEquals(orders, Servers.orders.size());
		assertTrue(LuaSide.values("payCallback").isEmpty());
	}
}
