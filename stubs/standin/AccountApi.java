// Stand-in for the SDK's own account server (the account API that cn.draritro.sdk's ApiClient and WebApiClient call with
// ct/ac/ts and the AES-encrypted JSON p; answers {"code","msg","data":{"d","ts"}} with d encrypted the same way).
// Served by Servers for every request carrying p, and its files under /account/ (red dots, downtime notice). It keeps
// accounts, sent codes, phone/e-mail bindings, recharge limits and taken gift codes in memory and answers from them.
// The SMS it "sends" is printed ("sms to <phone>: <code>").
// Tests may set the switches below (what the server asks of the client) and call reset() afterwards.
package standin;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccountApi {

	/** An account of the server. */
	public static final class User {
		public int id;
		public String name, password, phone = "", email = "", realName = "", idNumber = "";
		public String birthday = "", sex = "", occupation = "", province = "", city = "";
		/** the recharge limit in yuan: 0 not set, -1 unlimited */
		public int chargeLimit;
		public final List<String> devices = new ArrayList<String>();
		public final Map<String, String> gifts = new ConcurrentHashMap<String, String>();
	}

	/** accounts by name (a phone-registered account is named by its phone) */
	public static final Map<String, User> users = new ConcurrentHashMap<String, User>();
	/** the last code sent to each phone and its sign */
	public static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private static final Map<String, String> codeSigns = new ConcurrentHashMap<String, String>();

	// what the server asks of the client (tests set them; reset() restores)
	/** init notice (title, content, image, image_land, id, url, url_type) or null */
	public static volatile JSONObject initNotice;
	/** login notice (id, title, content) or null */
	public static volatile JSONObject loginNotice;
	/** login_real_name_cfg for accounts without a real name: 0 none, 1 forced, 2 optional */
	public static volatile int loginRealName;
	/** reg_ui_cfg: 0 plain, 1 real-name register, 2 real name after register */
	public static volatile int regUi;
	/** risk_tips_cfg.mode for accounts without a phone: 0 none, 1 optional, 2 forced bind-phone prompt */
	public static volatile int bindPhonePrompt;
	/** charge_real_name_cfg for accounts without a real name: 0 pass, 1 block, 2 warn */
	public static volatile int chargeRealName;

	/** the downtime notice file's text ({content, start_time, end_time}); empty: none */
	public static volatile String downtime = "";
	/** the game of the last init, and when its hot tweets and gifts last changed (the red-dot file) */
	private static volatile String gameId = "";
	private static final long CHANGED = 1700000000L;

	private static final AtomicInteger nextId = new AtomicInteger(1000);
	private static final Random random = new Random();

	private AccountApi() {
	}

	/** Restores the switches to a plain server (the accounts stay). */
	public static void reset() {
		initNotice = null;
		loginNotice = null;
		loginRealName = 0;
		regUi = 0;
		bindPhonePrompt = 0;
		chargeRealName = 0;
		downtime = "";
	}

	/** The answer to one call; base is the server's address (for the H5 pages it names). */
	static String answer(String ct, String ac, String ts, String p, String base) throws JSONException {
		JSONObject q = new JSONObject(trim(aes(false, p, ts)));
		String call = ct + "/" + (ac == null ? "" : ac);
		User user = byId(q.optInt("user_id"));
		if (ct.equals("log")) {
			return new JSONObject().put("code", "0").toString();
		}
		if (call.equals("init/")) {
			gameId = q.optString("game_id");
			JSONArray menu = new JSONArray();
			String[] names = {"热点", "账号", "攻略", "礼包"};
			for (int i = 0; i < names.length; i++) {
				menu.put(new JSONObject().put("id", "" + (i + 1)).put("icon", base + "/img/menu" + i + ".png")
						.put("icon2", base + "/img/menu" + i + "_on.png").put("name", names[i]).put("view", i + 1));
			}
			return ok(new JSONObject().put("init_notice", initNotice == null ? "" : initNotice)
					.put("login_notice", loginNotice == null ? "" : loginNotice).put("menu", menu)
					.put("phone_login_cfg", 1).put("reg_auto_passwd_cfg", 1).put("reg_ui_cfg", regUi)
					.put("xieyi_url", base + "/h5/xieyi").put("help_url", base + "/h5/help").put("forget_url", base + "/h5/forget")
					.put("wx_app_name", "").put("wx_code", ""), ts);
		}
		if (call.equals("send_code/")) {
			String phone = q.optString("phone");
			if (!phone.matches("1\\d{10}")) {
				return fail(1, "手机号格式错误");
			}
			boolean taken = byPhone(phone) != null;
			int pos = q.optInt("pos");
			if ((pos == 2 || pos == 3) && taken) {
				return fail(2, "该手机号已被使用");
			}
			if ((pos == 1 || pos == 4 || pos == 5) && !taken) {
				return fail(3, "该手机号未绑定账号");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			String sign = md5(phone + code + ts);
			codes.put(phone, code);
			codeSigns.put(phone, sign);
			System.out.println("sms to " + phone + ": " + code);
			return ok(new JSONObject().put("code_sign", sign).put("timeout", "" + (Long.parseLong(ts) + 300)), ts);
		}
		if (call.equals("user/register")) {
			String name = q.optString("account");
			if (q.optInt("mode") == 1) {
				if (!codeOk(name, q)) {
					return fail(11, "验证码错误");
				}
				if (byPhone(name) != null) {
					return fail(12, "该手机号已注册");
				}
			} else if (users.containsKey(name)) {
				return fail(13, "用户名已存在");
			}
			User u = new User();
			u.id = nextId.incrementAndGet();
			u.name = name;
			u.password = q.optInt("mode") == 1 ? "" : q.optString("password");
			u.phone = q.optInt("mode") == 1 ? name : "";
			u.realName = q.optString("real_name");
			u.idNumber = q.optString("id_number");
			users.put(name, u);
			return session(u, q, ts, base);
		}
		if (call.equals("user/login")) {
			User u;
			if (q.optInt("mode") == 1) {
				u = byPhone(q.optString("account"));
				if (!codeOk(q.optString("account"), q)) {
					return fail(21, "验证码错误");
				}
				if (u == null) {
					return fail(22, "该手机号未注册");
				}
			} else {
				u = users.get(q.optString("account"));
				if (u == null || !u.password.equals(q.optString("password"))) {
					return fail(23, "用户名或密码错误");
				}
			}
			return session(u, q, ts, base);
		}
		if (call.equals("cfg/zone")) {
			return ok(new JSONArray("[{\"province\":\"广东\",\"city\":[\"广州\",\"深圳\"]},{\"province\":\"北京\",\"city\":[\"北京\"]}]"), ts);
		}
		if (call.equals("cfg/occupation")) {
			return ok(new JSONArray("[\"学生\",\"上班族\",\"其他\"]"), ts);
		}
		if (call.equals("package/")) {
			JSONObject gift = new JSONObject().put("id", "g1").put("name", "新手礼包").put("content", "元宝x100").put("price", "10")
					.put("start_time", "2024-01-01").put("end_time", "2099-12-31").put("exchange_content", "游戏内兑换")
					.put("remain", 99).put("status", 1);
			return ok(new JSONObject().put("game", new JSONArray().put(gift)).put("other", new JSONArray()), ts);
		}
		if (user == null) {
			return fail(30, "用户未登录");
		}
		if (call.equals("user/real_name") || call.equals("user/charge_check")) {
			if (call.equals("user/real_name")) {
				if (!q.optString("id_number").matches("\\d{17}[\\dXx]") || q.optString("real_name").isEmpty()) {
					return fail(31, "身份信息有误");
				}
				user.realName = q.optString("real_name");
				user.idNumber = q.optString("id_number");
				return ok(new JSONObject().put("real_name_status", "1").put("age", age(user)), ts);
			}
			boolean over = user.chargeLimit > 0 && q.optInt("charge_money") > user.chargeLimit * 100;
			return ok(new JSONObject().put("charge_real_name_cfg", user.realName.isEmpty() ? chargeRealName : 0)
					.put("charge_limit_cfg", new JSONObject().put("type", over ? 1 : 0).put("mode", over ? 1 : 0)), ts);
		}
		if (call.equals("user/user_info")) {
			return ok(new JSONObject().put("birthday", user.birthday).put("sex", user.sex).put("occupation", user.occupation)
					.put("province", user.province).put("city", user.city).put("email", user.email), ts);
		}
		if (call.equals("user/update_info")) {
			user.province = q.optString("province");
			user.city = q.optString("city");
			user.birthday = q.optString("birthday");
			user.sex = q.optString("sex");
			user.occupation = q.optString("occupation");
			return ok(new JSONObject(), ts);
		}
		if (call.equals("user/password")) {
			int mode = q.optInt("mode");
			if (mode == 0 && !user.password.equals(q.optString("old_password"))) {
				return fail(1101, "原密码错误");
			}
			if (mode == 1 && !codeOk(user.phone, q)) {
				return fail(1102, "验证码错误");
			}
			if (mode == 2) {
				return user.email.isEmpty() ? fail(1103, "未绑定邮箱") : ok(new JSONObject(), ts, "重置密码邮件已发送");
			}
			user.password = q.optString("new_password");
			return ok(new JSONObject(), ts);
		}
		if (call.equals("user/bind_phone") || call.equals("user/unbind_phone")) {
			String phone = q.optString("phone");
			if (!codeOk(phone, q)) {
				return fail(41, "验证码错误");
			}
			user.phone = call.equals("user/bind_phone") ? phone : "";
			return ok(new JSONObject(), ts);
		}
		if (call.equals("user/bind_mail")) {
			user.email = q.optString("email");
			return ok(new JSONObject(), ts);
		}
		if (call.equals("user/unbind_mail")) {
			user.email = "";
			return ok(new JSONObject(), ts);
		}
		if (call.equals("cfg/charge_limit")) {
			return ok(new JSONArray("[\"-1\",\"100\",\"500\",\"1000\"]"), ts);
		}
		if (call.equals("user/charge_limit")) {
			user.chargeLimit = q.optInt("count");
			return ok(new JSONObject(), ts);
		}
		if (call.equals("package/receive")) {
			String id = q.optString("package_id");
			boolean had = user.gifts.containsKey(id);
			if (!had) {
				user.gifts.put(id, "KKK" + md5(id + user.id).substring(0, 8).toUpperCase());
			}
			return ok(new JSONObject().put("status", had ? 1 : 0).put("code", user.gifts.get(id)), ts);
		}
		if (call.equals("tweet/") || call.equals("gonglue/")) {
			JSONArray list = new JSONArray();
			if (q.optInt("page") == 1) {
				for (int i = 1; i <= 3; i++) {
					list.put(new JSONObject().put("title", ct + " " + (q.has("type") ? q.optInt("type") + "-" : "") + i).put("content", "…").put("date", "2024-01-0" + i)
							.put("read", "" + 10 * i).put("url", base + "/h5/" + ct + "/" + i));
				}
			}
			return ok(list, ts);
		}
		if (call.equals("user/login_device")) {
			JSONArray list = new JSONArray();
			for (String model : user.devices) {
				list.put(new JSONObject().put("name", model).put("time", "").put("type", "android"));
			}
			return ok(list, ts);
		}
		return fail(404, "未知接口 " + call);
	}

	/** The account system's files (/account/...): the red-dot file and the downtime notice. */
	static String file(String path) throws JSONException {
		if (path.endsWith("red_dot.json")) {
			return new JSONObject().put(gameId, new JSONObject().put("tweet", CHANGED).put("package", CHANGED)).toString();
		}
		return path.endsWith("notice.json") ? downtime : null;
	}

	/** The phone bound to the account whose old_id (the user id the platform server verified) is that; "" when none. */
	static String phone(String oldId) {
		for (User u : users.values()) {
			if (oldId.equals("" + (500000 + u.id))) {
				return u.phone;
			}
		}
		return "";
	}

	private static String session(User u, JSONObject q, String ts, String base) throws JSONException {
		u.devices.add(q.optString("model"));
		String oldId = "" + (500000 + u.id);
		int realName = u.realName.isEmpty() ? 0 : 1;
		JSONObject info = new JSONObject().put("user_id", u.id).put("old_id", oldId).put("timestamp", ts)
				.put("sign", md5(oldId + ts)).put("name", u.name).put("password", u.password).put("phone", u.phone)
				.put("email", u.email).put("real_name_status", realName).put("charge_limit", u.chargeLimit)
				.put("login_real_name_cfg", realName == 1 ? 0 : loginRealName).put("charge_limit_view_cfg", 1)
				.put("gm_url", base + "/h5/gm").put("real_name_url", base + "/h5/real_name")
				.put("risk_tips_cfg", new JSONObject().put("mode", u.phone.isEmpty() ? bindPhonePrompt : 0).put("showtype", 0));
		if (realName == 1) {
			info.put("age", age(u));
		}
		return ok(info, ts);
	}

	private static boolean codeOk(String phone, JSONObject q) {
		String code = codes.get(phone);
		if (code == null || !code.equals(q.optString("code")) || !codeSigns.get(phone).equals(q.optString("code_sign"))) {
			return false;
		}
		codes.remove(phone);
		return true;
	}

	private static int age(User u) {
		return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(u.idNumber.substring(6, 10));
	}

	private static User byId(int id) {
		for (User u : users.values()) {
			if (u.id == id) {
				return u;
			}
		}
		return null;
	}

	private static User byPhone(String phone) {
		for (User u : users.values()) {
			if (!phone.isEmpty() && phone.equals(u.phone)) {
				return u;
			}
		}
		return null;
	}

	private static String ok(Object data, String ts) throws JSONException {
		return ok(data, ts, "");
	}

	private static String ok(Object data, String ts, String msg) throws JSONException {
		return new JSONObject().put("code", 0).put("msg", msg)
				.put("data", new JSONObject().put("d", aes(true, data.toString(), ts)).put("ts", ts)).toString();
	}

	private static String fail(int code, String msg) throws JSONException {
		return new JSONObject().put("code", code).put("msg", msg).put("data", new JSONObject().put("message", msg)).toString();
	}

	/** AES/CBC/NoPadding with the key sampled from md5(ts)+md5(ts) (every third char, 16), IV its reverse; hex text */
	static String aes(boolean encrypt, String text, String ts) {
		try {
			String m = md5(ts) + md5(ts), key = "";
			for (int i = 0; key.length() < 16; i += 3) {
				key += m.charAt(i);
			}
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"),
					new IvParameterSpec(new StringBuilder(key).reverse().toString().getBytes()));
			if (!encrypt) {
				byte[] raw = new byte[text.length() / 2];
				for (int i = 0; i < raw.length; i++) {
					raw[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
				}
				return new String(cipher.doFinal(raw), "UTF-8");
			}
			byte[] bytes = text.getBytes("UTF-8");
			byte[] padded = new byte[(bytes.length + 15) / 16 * 16];
			System.arraycopy(bytes, 0, padded, 0, bytes.length);
			StringBuilder hex = new StringBuilder();
			for (byte b : cipher.doFinal(padded)) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static String trim(String s) {
		int end = s.length();
		while (end > 0 && s.charAt(end - 1) == 0) {
			end--;
		}
		return s.substring(0, end);
	}

	static String md5(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
