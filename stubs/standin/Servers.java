// Stand-in for the SDK's servers: the platform server (PlatformApi's calls, routed by the ct/ac of the ServerUrls addresses).
// A small in-memory HTTP server on 127.0.0.1 and a free port (the JDK's com.sun.net.httpserver). It keeps the users whose
// channel login it verified, the orders it made, bind-phone states and the role reports, and answers from them (a bind-phone
// state also from the phone AccountApi holds for the user).
// The launcher and tests point ServerUrls' addresses at it with local(url).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class Servers {
	private static HttpServer server;
	private static String base;

	/** guid of each verified channel user id */
	public static final Map<String, String> users = new ConcurrentHashMap<String, String>();
	/** the orders made, by order id: the params of the make_order call */
	public static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();
	/** the bind-phone state of each guid (1 bound); absent is 0 */
	public static final Map<String, Integer> boundPhones = new ConcurrentHashMap<String, Integer>();
	/** every call received, as "ct/ac" and its params */
	public static final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** the maintenance notice file's text ({start_time,end_time,content}); empty: none */
	public static volatile String notice = "";

	private static final AtomicInteger nextOrder = new AtomicInteger(1000);

	private Servers() {
	}

	/** Starts the server once; its base address, e.g. http://127.0.0.1:40123 */
	public static synchronized String start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					answer(exchange);
				}
			});
			server.start();
			base = "http://127.0.0.1:" + server.getAddress().getPort();
		}
		return base;
	}

	/** The same address on this server: scheme and host replaced, path and query kept. */
	public static String local(String url) {
		if (url == null) {
			return null;
		}
		URI uri = URI.create(url);
		return base + (uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath())
				+ (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
	}

	private static void answer(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		parse(read(exchange.getRequestBody()), params);
		String ct = params.get("ct"), ac = params.get("ac");
		params.put("call", ct + "/" + ac);
		received.add(params);
		String reply;
		try {
			if (exchange.getRequestURI().getPath().startsWith("/account/")) {
				reply = AccountApi.file(exchange.getRequestURI().getPath());
			} else if (exchange.getRequestURI().getPath().contains("notice")) {
				reply = notice;
			} else if (params.containsKey("p")) {
				reply = AccountApi.answer(ct, ac, params.get("ts"), params.get("p"), base);
			} else {
				reply = platform(ct, ac, params);
			}
		} catch (JSONException e) {
			reply = null;
		}
		byte[] body = reply == null ? new byte[0] : reply.getBytes("UTF-8");
		exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String platform(String ct, String ac, Map<String, String> p) throws JSONException {
		String userId = p.get("user_id");
		if ("init".equals(ct) && ac == null) {
			return new JSONObject().put("code", 0).put("msg", "ok").toString();
		}
		if ("user".equals(ct) && "login".equals(ac)) {
			if (empty(userId) && empty(p.get("data"))) {
				return fail(1, "登录校验失败");
			}
			if (empty(userId)) { // a channel that sends only its session: the user is the one that session stands for
				userId = "u" + Integer.toHexString(p.get("data").hashCode());
			}
			String guid = users.get(userId);
			if (guid == null) {
				guid = "g" + (users.size() + 1) + "_" + userId;
				users.put(userId, guid);
			}
			String timestamp = "" + System.currentTimeMillis() / 1000;
			String ext = "[]";
			if ("53".equals(p.get("platform_chanle_id"))) { // XMWan: the server trades the authorization code for an access token
				ext = new JSONObject().put("access_token", "at" + Integer.toHexString(str(p.get("data")).hashCode())).toString();
			}
			return ok(new JSONObject().put("user_id", userId).put("guid", guid).put("cp_ext", "")
					.put("timestamp", timestamp).put("new_sign", Integer.toHexString((guid + timestamp).hashCode())).put("ext", ext));
		}
		if ("pay".equals(ct) && "make_order".equals(ac)) {
			if (!users.containsKey(str(userId)) && !users.containsValue(str(p.get("guid")))) {
				return fail(2, "用户未登录");
			}
			if (parseInt(p.get("amount")) <= 0) {
				return fail(3, "金额错误");
			}
			String orderId = "" + nextOrder.incrementAndGet();
			orders.put(orderId, p);
			JSONObject order = new JSONObject().put("order_id", orderId)
					.put("order_sign", Integer.toHexString((orderId + p.get("amount")).hashCode()));
			if ("9".equals(p.get("platform_chanle_id"))) { // Gionee: the server places the Amigo order and hands on its result
				order.put("ext", new JSONObject().put("channel_result", new JSONObject().put("out_order_no", orderId)
						.put("submit_time", "" + System.currentTimeMillis() / 1000)));
			} else if ("53".equals(p.get("platform_chanle_id"))) { // XMWan: the server registers the order at XMW (its serial)
				order.put("ext", new JSONObject().put("serial", "xmw" + orderId));
			}
			return ok(order);
		}
		if ("pay".equals(ct) && "income_way".equals(ac)) {
			return ok(new JSONObject().put("income_way", "3k"));
		}
		if ("pay".equals(ct) && "sign".equals(ac)) {
			JSONObject value = new JSONObject().put("sign", Integer.toHexString(str(p.get("data")).hashCode())).put("sign_type", "md5");
			return new JSONObject().put("code", 200).put("value", value.toString()).toString();
		}
		if ("user".equals(ct) && "check_bind_phone".equals(ac)) {
			if (empty(p.get("guid"))) {
				return fail(4, "用户未登录");
			}
			Integer status = boundPhones.get(p.get("guid"));
			for (Map.Entry<String, String> user : users.entrySet()) { // an account system user: the phone the account server holds
				if (user.getValue().equals(p.get("guid")) && !AccountApi.phone(user.getKey()).isEmpty()) {
					status = 1;
				}
			}
			return ok(new JSONObject().put("status", status == null ? 0 : status));
		}
		// role reports, token refresh, paid-order notices, crash reports: taken and kept in received
		return ok(new JSONObject());
	}

	private static String ok(JSONObject data) throws JSONException {
		return new JSONObject().put("code", 0).put("msg", "ok").put("data", data).toString();
	}

	private static String fail(int code, String msg) throws JSONException {
		return new JSONObject().put("code", code).put("msg", msg).toString();
	}

	private static void parse(String text, Map<String, String> into) throws IOException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1; ) {
			bytes.write(buf, 0, n);
		}
		return bytes.toString("UTF-8");
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	private static String str(String s) {
		return s == null ? "" : s;
	}

	private static int parseInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
