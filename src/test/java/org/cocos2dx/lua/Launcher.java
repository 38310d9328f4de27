package org.cocos2dx.lua;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.AccountApi;
import standin.Servers;

/**
 * The start: runs the app (its splash, then AppActivity) under Robolectric with the platform id of -Dplatform (default 0), against the server stand-ins,
 * and plays the script of -Dscript line by line (surefire hands the test no standard input). A line is a Lua call, e.g.
 * {@code sendDoPayMsg('{"amount":600}')}, {@code sendPutPlayerDataMsg('{"roleId":"r1","serverId":"s1"}', 1)}, {@code getChannelID()},
 * or a touch of the foreground screen: {@code type <id name> <text>}, {@code click <id name or shown text>}; {@code wait <ms>} waits;
 * the device's events: {@code alarm} (the next alarm's time comes), {@code tap} (the newest notification), {@code net wifi|mobile|none},
 * {@code push bind|message|click <extra>=<value> ...} (a broadcast of Baidu's push service);
 * {@code sms <phone> <id name>} types the code the account server texted to that phone;
 * {@code #} starts a comment. The account server stand-in's settings come as -D options named after its fields (a notice as
 * JSON). Every value handed back to Lua is printed (name <- value), every returned value as "= value".
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void run() throws Exception {
		BufferedReader in = new BufferedReader(new FileReader(System.getProperty("script")));
		for (Field f : AccountApi.class.getFields()) { // what the account server asks of the client, e.g. -DregUi=1 -DinitNotice='{...}'
			String value = System.getProperty(f.getName());
			if (value != null && !Modifier.isFinal(f.getModifiers())) { // in a notice, an address starting with / is on the stand-in
				f.set(null, f.getType() == int.class ? (Object) Integer.parseInt(value) : f.getType() == JSONObject.class
						? new JSONObject(value.replace("\"/", "\"" + Servers.start() + "/")) : value);
			}
		}
		if (Boolean.getBoolean("log")) {
			ShadowLog.stream = System.out;
		}
		// -Dlogo=true: the manifest's 3KWAN_HasLogo, the splash shows the 3K logo
		LuaSide.metaData(RuntimeEnvironment.getApplication()).putBoolean("3KWAN_HasLogo", Boolean.getBoolean("logo"));
		LuaSide lua = new LuaSide(Integer.parseInt(System.getProperty("platform", "0")));
		for (int i = 0; i < LuaSide.CALLBACKS.length; i++) {
			System.out.println("lua function " + (i + 1) + " = " + LuaSide.CALLBACKS[i]);
		}
		for (String line; (line = in.readLine()) != null; ) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			String[] words = line.split("\\s+", 3);
			if (words[0].equals("click")) {
				lua.click(words[1]);
			} else if (words[0].equals("type")) {
				lua.type(words[1], words.length > 2 ? words[2] : "");
			} else if (words[0].equals("sms")) { // sms <phone> <view id name>: types the code the account server texted to that phone
				lua.type(words[2], standin.AccountApi.codes.get(words[1]));
			} else if (words[0].equals("wait")) {
				Thread.sleep(Long.parseLong(words[1]));
			} else if (words[0].equals("alarm")) {
				System.out.println(lua.alarm() ? "(the next alarm went off)" : "(no alarm set)");
			} else if (words[0].equals("tap")) {
				lua.tap();
			} else if (words[0].equals("net")) {
				lua.net(words[1]);
			} else if (words[0].equals("push")) {
				lua.push(words[1], words.length > 2 ? words[2].split("\\s+(?=\\w+=)") : new String[0]);
			} else {
				int open = line.indexOf('(');
				Object result = lua.call(line.substring(0, open).trim(), args(line.substring(open + 1, line.lastIndexOf(')'))).toArray());
				if (result != null) {
					System.out.println("= " + result);
				}
			}
			lua.settle(300, 5000);
			if (lua.game.isFinishing()) {
				System.out.println("(the game ended)");
				break;
			}
		}
	}

	/** The arguments of a Lua call: quoted strings, numbers, booleans, separated by commas. */
	static List<String> args(String s) {
		List<String> out = new ArrayList<String>();
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (c == ' ' || c == ',') {
				i++;
			} else if (c == '\'' || c == '"') {
				int end = s.indexOf(c, i + 1);
				out.add(s.substring(i + 1, end));
				i = end + 1;
			} else {
				int end = s.indexOf(',', i);
				end = end < 0 ? s.length() : end;
				out.add(s.substring(i, end).trim());
				i = end;
			}
		}
		return out;
	}
}
