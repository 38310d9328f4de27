package org.cocos2dx.lua;

import static org.cocos2dx.lua.StartTest.json;
import static org.cocos2dx.lua.StartTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.commonsdk.GmPageActivity;
import cn.draritro.commonsdk.WelcomeAcitivity;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.impl.MomoImpl;
import standin.Servers;

/**
 * The common SDK's other jobs from AppActivity, as Lua calls SDKHelper: relogin, logout, role reports, user centre, GM page,
 * bind phone, splash, queries, lifecycle (the tool bar: AccountSystemTest's floating ball). Channels: Qihoo 360 (3), Gfan (43),
 * Momo (48), Kaopu (95).
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	static String userId(String loginValue) throws Exception {
		return json(json(loginValue).getString("msg")).getString("userId");
	}

	/** the platform server calls ("ct/ac") received from index from on, waiting up to 3 s for the one named */
	static List<String> calls(int from, String waitFor) throws Exception {
		List<String> out = new ArrayList<String>();
		for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			out.clear();
			synchronized (Servers.received) {
				for (Map<String, String> call : Servers.received.subList(from, Servers.received.size())) {
					out.add(call.get("call"));
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
			if (waitFor == null || out.contains(waitFor)) {
				break;
			}
		}
		return out;
	}

	static Object field(Object owner, String className, String name) throws Exception {
		Field f = Class.forName(className).getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	public void reloginLogsInWhenNotLoggedInElseTheChannelLogsInAnotherUser() throws Exception {
		LuaSide lua = new LuaSide(3);
		lua.call("sendInitSDKMsg");
		lua.await("initCallback", 5000);
		lua.call("sendShowReLoginMsg");
		String first = userId(lua.await("loginCallback", 5000));

		lua.call("sendShowReLoginMsg");
		lua.settle(300, 5000);
		List<String> logins = LuaSide.values("loginCallback");
		assertEquals(2, logins.size());
		assertEquals(0, json(logins.get(1)).getInt("code"));
		assertNotEquals(first, userId(logins.get(1)));
	}

	@Test
	public void logoutReachesLuaThroughTheChannelsRelogin() throws Exception {
		LuaSide lua = loggedIn(95);
		lua.call("sendLogoutMsg");
		JSONObject out = json(lua.await("logoutCallback", 3000));
		assertEquals(0, out.getInt("code"));
		assertTrue(LuaSide.values("switchCallback").isEmpty());

		lua = AccountSystemTest.loginScreen(); // platform 0 answers the relogin as a login, from its login screen
		AccountSystemTest.register(lua, "logout01", "secret01");
		lua.call("sendLogoutMsg");
		lua.settle(300, 3000);
		AccountSystemTest.press(lua, "kkk_login_account_login");
		assertEquals(0, json(lua.await("logoutCallback", 3000)).getInt("code"));
		assertEquals(1, LuaSide.values("loginCallback").size());
		lua.call("sendShowUserCenterMsg"); // a later switch from the account centre stays a switch
		lua.settle(500, 3000);
		AccountSystemTest.press(lua, "切换账号");
		lua.click("tv_right");
		assertEquals(0, json(lua.await("switchCallback", 3000)).getInt("code"));
		assertEquals(1, LuaSide.values("logoutCallback").size());
	}

	@Test
	public void roleReportsReachThePlatformServerAndTheChannelAndMissingFieldsAreComplainedOf() throws Exception {
		LuaSide lua = loggedIn(3);
		int from = Servers.received.size();
		lua.call("sendPutPlayerDataMsg", StartTest.ROLE, 1);
		assertTrue(calls(from, "role/login").contains("role/login"));
		lua.call("sendPutPlayerDataMsg", StartTest.ROLE, 2);
		assertTrue(calls(from, "role/add").contains("role/add"));
		lua.call("sendPutPlayerDataMsg", StartTest.ROLE.replace("\"roleLevel\":\"1\"", "\"roleLevel\":\"2\""), 3);
		assertTrue(calls(from, "role/level").contains("role/level"));
		lua.settle(200, 2000);
		CommonSdkExtendData hooked = (CommonSdkExtendData) field(null, "cn.draritro.commonsdk.impl.Qihoo360Impl", "lastExtendData");
		assertEquals("2", hooked.getRoleLevel());
		assertEquals("r1", lua.call("getRoleId"));
		assertEquals("s1", lua.call("getServerId"));

		from = Servers.received.size();
		lua.call("sendPutPlayerDataMsg", "{\"roleId\":\"r2\",\"serverId\":\"s2\"}", 1);
		lua.settle(300, 2000);
		assertEquals("缺少UserMoney,VipLevel参数，请参考运营统计接口文档", ShadowToast.getTextOfLatestToast());
		assertFalse(calls(from, null).contains("role/login"));
		lua.call("sendPutPlayerDataMsg", "{\"roleId\":\"r2\",\"serverId\":\"s2\",\"userMoney\":\"0\",\"vipLevel\":\"0\"}", 2);
		lua.settle(300, 2000);
		assertEquals("RoleCTime角色创建时间不能为空！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void userCentreOpensTheChannelsPersonView() throws Exception {
		LuaSide lua = loggedIn(48);
		lua.call("sendShowUserCenterMsg");
		lua.call("showPersonView");
		shadowOf(Looper.getMainLooper()).idle();
		String personal = lua.game.getPackageName() + ".momo.PERSONAL_CENTER";
		assertEquals(personal, shadowOf(lua.game).getNextStartedActivity().getAction());
		assertEquals(personal, shadowOf(lua.game).getNextStartedActivity().getAction());
	}

	@Test
	public void gmPageOpensTheUrl() throws Exception {
		LuaSide lua = new LuaSide(3);
		lua.call("goGmPage", "http://gm.example/page?id=1");
		lua.settle(100, 1000);
		assertTrue(lua.foreground instanceof GmPageActivity);
		WebView web = (WebView) lua.view("webview");
		assertEquals("http://gm.example/page?id=1", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void bindPhoneStatusComesFromTheServerAndTheBindPageOpens() throws Exception {
		LuaSide lua = new LuaSide(3);
		lua.call("sendInitSDKMsg");
		lua.await("initCallback", 5000);
		lua.call("checkBindPhone"); // before the login: the server's refusal
		assertEquals("{\"code\":4,\"msg\":\"用户未登录\"}", lua.await("bindPhoneCallback", 3000));
		lua.call("sendShowLoginMsg");
		lua.await("loginCallback", 5000);
		lua.call("checkBindPhone");
		lua.settle(300, 3000);
		assertEquals("{\"code\":0,\"msg\":\"0\"}", LuaSide.values("bindPhoneCallback").get(1));
		String guid = json(json(LuaSide.values("loginCallback").get(0)).getString("msg")).getString("guid");
		Servers.boundPhones.put(guid, 1);
		lua.call("checkBindPhone");
		lua.settle(300, 3000);
		assertEquals("{\"code\":0,\"msg\":\"1\"}", LuaSide.values("bindPhoneCallback").get(2));

		lua.call("showBindPhoneView");
		for (long end = System.currentTimeMillis() + 3000; !(lua.foreground instanceof GmPageActivity) && System.currentTimeMillis() < end; ) {
			lua.settle(50, 200);
		}
		String url = lua.foreground.getIntent().getStringExtra("gm_url");
		assertTrue(url, url.startsWith(Servers.local("https://user.gamesdk.example/?ct=user&ac=bind_phone")));
	}

	@Test
	public void splashPlaysTheLogoWhenTheManifestSaysSoThenTheGameStarts() throws Exception {
		LuaSide lua = new LuaSide(3); // the start goes through the launch activity, the splash, to the game's
		assertTrue(lua.splash instanceof WelcomeAcitivity);
		assertTrue(lua.splash.isFinishing());
		assertEquals(0, ((ViewGroup) lua.splash.findViewById(android.R.id.content)).getChildCount());

		LuaSide.metaData(RuntimeEnvironment.getApplication()).putBoolean("3KWAN_HasLogo", true);
		lua = new LuaSide(3);
		assertTrue(((ViewGroup) lua.splash.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
		assertTrue(lua.splash.isFinishing());

		lua = new LuaSide(43); // Gfan shows its own splash: no 3K logo
		assertEquals(0, ((ViewGroup) lua.splash.findViewById(android.R.id.content)).getChildCount());
		assertTrue(lua.splash.isFinishing());
	}

	@Test
	public void queriesAnswerFromTheManifestAndTheChannel() throws Exception {
		LuaSide lua = new LuaSide(3);
		assertEquals("jf", lua.call("getPlatform"));
		lua.call("sendInitSDKMsg");
		lua.await("initCallback", 5000);
		assertEquals("3", lua.call("getChannelID"));
		assertEquals("360", lua.call("getPlatform"));
		assertEquals("1", lua.call("getKKKChanleId"));
		assertEquals("", lua.call("getKKKDispatchId"));
		assertEquals(155, json((String) lua.call("getGameInfo")).getInt("gameId"));
		assertEquals("0", lua.call("getUserAge"));
	}

	@Test
	public void pauseAndResumeReachTheChannelAndLua() throws Exception {
		LuaSide lua = loggedIn(48);
		MomoImpl.isActive = false;
		int pauses = LuaSide.values("pauseCallback").size(), resumes = LuaSide.values("resumeCallback").size();
		Instrumentation in = new Instrumentation();
		in.callActivityOnPause(lua.game);
		in.callActivityOnResume(lua.game);
		lua.settle(100, 1000);
		assertTrue(MomoImpl.isActive);
		assertEquals(pauses + 1, LuaSide.values("pauseCallback").size());
		assertEquals(resumes + 1, LuaSide.values("resumeCallback").size());
	}
}
