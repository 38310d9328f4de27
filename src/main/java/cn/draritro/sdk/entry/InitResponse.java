/*
 * Decodes the server's initialisation reply into one object that the rest of the SDK reads through
 * getters and public fields. parse checks the top-level code first. On 0 it decrypts the data.d
 * payload with a key built from data.ts, then fills the notices, menu list, menu ad, login and
 * registration settings, URLs, payment settings and user notice from the decrypted JSON. On any
 * other code it only records a message. A parse or decryption failure yields null rather than a
 * half-built response.
 */
package cn.draritro.sdk.entry;

import android.text.TextUtils;

import cn.draritro.sdk.util.AesCbcHex;
import cn.draritro.sdk.util.EncoderUtil;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.StringUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitResponse {
	private InitNotice initNotice;
	private InitInfo2 loginNotice;
	private List<MenuItem> menuList;
	private MenuAdConfig menuAdConfig;
	private int phoneLoginCfg;
	private int regAutoPasswdCfg;
	private int regUiCfg;
	private String xieyiUrl;
	private String helpUrl;
	private String forgetUrl;
	private String wxAppName;
	private String wxCode;
	/**
	 * Top-level result code. Only 0 means the decrypted fields below were filled.
	 */
	private int code;
	private String message;
	
	/**
	 * Stays null unless the decrypted payload has a non-empty pay_cfg.
	 */
	public PayConfig payConfig;
	public String payPrompt;
	/**
	 * Raw JSON text of pay_cfg.list, kept unparsed.
	 */
	public String payList;
	public int payUseSft;

	/**
	 * The whole user_notice object as JSON text. The other userNotice fields hold its parsed keys.
	 */
	public String userNotice;
	public String userNoticeContent;
	public int userNoticeType;
	public String userNoticeJump;
	public int userNoticeUrlType;
	

	/**
	 * Returns null for null or empty input, malformed JSON, a failed decryption or a missing
	 * required key. Otherwise it returns a response whose code tells which fields are set.
	 */
	public static InitResponse parse(String jsonString) {
		InitResponse response = null;
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject json = new JSONObject(jsonString);
				response = new InitResponse();
				response.code = json.getInt("code");
				if (response.code == 0) {
					json = json.getJSONObject("data");
					String d = json.getString("d");

					// the payload key is derived from the MD5 of the timestamp
					String md5 = EncoderUtil.encodeByMD5(json.getString("ts"));

					// The digest string is joined with itself and passed through
					// StringUtil2.sampleString to form the key. The decrypted text is itself JSON
					// and replaces json for every later read.
					d = AesCbcHex.decrypt(d, StringUtil2.sampleString(md5 + md5));
					Logger2.log("init decrypt result:" + d);
					json = new JSONObject(d);
					// getString throws when the key is absent, so init_notice must be present even
					// if it is empty. An empty value leaves initNotice null rather than holding an
					// empty InitNotice.
					String init_notice = json.getString("init_notice");
					InitNotice initNotice = new InitNotice();
					if (!TextUtils.isEmpty(init_notice)) {
						JSONObject init_notice_json = json.getJSONObject("init_notice");
						initNotice.setTitle(init_notice_json.getString("title"));
						initNotice.setContent(init_notice_json.getString("content"));
						initNotice.setImage(init_notice_json.getString("image"));
						initNotice.setImageLand(init_notice_json.getString("image_land"));
						initNotice.setId(init_notice_json.getString("id"));
						initNotice.setUrl(init_notice_json.getString("url"));
						initNotice.setUrlType(init_notice_json.getString("url_type"));
						response.initNotice = initNotice;
					}
					// Same rule as init_notice: the key is required, and an empty value leaves
					// loginNotice null.
					String login_notice = json.getString("login_notice");
					InitInfo2 loginNotice = new InitInfo2();
					if (!TextUtils.isEmpty(login_notice)) {
						JSONObject login_notice_json = json.getJSONObject("login_notice");
						loginNotice.setId(login_notice_json.getString("id"));
						loginNotice.setTitle(login_notice_json.getString("title"));
						loginNotice.setContent(login_notice_json.getString("content"));
						response.loginNotice = loginNotice;
					}
					// Unlike the notices, menuList is assigned before the emptiness check. A
					// successful parse therefore always gives a non-null list, which may be empty.
					String menu = json.getString("menu");
					List<MenuItem> menuList = new ArrayList<MenuItem>();
					response.menuList = menuList;
					if (!TextUtils.isEmpty(menu)) {
						JSONArray menu_array = json.getJSONArray("menu");
						for (int i = 0; i < menu_array.length(); i++) {
							MenuItem menuItem = new MenuItem();
							menuItem.setId(menu_array.getJSONObject(i).getString("id"));
							menuItem.setIcon(menu_array.getJSONObject(i).getString("icon"));
							menuItem.setIcon2(menu_array.getJSONObject(i).getString("icon2"));
							menuItem.setName(menu_array.getJSONObject(i).getString("name"));
							menuItem.setView(menu_array.getJSONObject(i).getInt("view"));
							// url is optional per item. Without it setUrl is not called and the
							// item keeps its default.
							if (menu_array.getJSONObject(i).has("url")) {
								menuItem.setUrl(menu_array.getJSONObject(i).getString("url"));
							}
							menuList.add(menuItem);
						}

					}

					// menu_ad_cfg is optional. When it is absent or empty, menuAdConfig stays
					// null.
					if (json.has("menu_ad_cfg")) {
						String menu_ad_cfg = json.getString("menu_ad_cfg");
						if (!TextUtils.isEmpty(menu_ad_cfg)) {
							JSONObject menu_ad_cfg_json = json.getJSONObject("menu_ad_cfg");
							MenuAdConfig menuAdConfig = new MenuAdConfig();
							menuAdConfig.setImage(menu_ad_cfg_json.getString("image"));
							menuAdConfig.setUrl(menu_ad_cfg_json.getString("url"));
							response.setMenuAdConfig(menuAdConfig);
						}
					}
					// These settings are required. A missing one throws, and the whole parse
					// returns null.
					response.phoneLoginCfg = json.getInt("phone_login_cfg");
					response.regAutoPasswdCfg = json.getInt("reg_auto_passwd_cfg");
					response.regUiCfg = json.getInt("reg_ui_cfg");
					response.xieyiUrl = json.getString("xieyi_url");
					response.helpUrl = json.getString("help_url");
					response.forgetUrl = json.getString("forget_url");
					response.wxAppName = json.getString("wx_app_name");
					response.wxCode = json.getString("wx_code");
					if (json.has("pay_cfg") && !TextUtils.isEmpty(json.getString("pay_cfg"))) {
						response.payConfig = new PayConfig();
						// pay_mod.state is read first. Version, update URL, content, version name
						// and file name are read only when state is true, so with state false they
						// keep their defaults.
						response.payConfig.state = json.getJSONObject("pay_cfg").getJSONObject("pay_mod").getBoolean("state");
						if (response.payConfig.state) {
							response.payConfig.version = json.getJSONObject("pay_cfg").getJSONObject("pay_mod").getInt("version");
							response.payConfig.updateUrl = json.getJSONObject("pay_cfg").getJSONObject("pay_mod").getString("update_url");
							response.payConfig.content = json.getJSONObject("pay_cfg").getJSONObject("pay_mod").getString("content");
							response.payConfig.versionName = json.getJSONObject("pay_cfg").getJSONObject("pay_mod").getString("version_name");
							response.payConfig.fileName = json.getJSONObject("pay_cfg").getJSONObject("pay_mod").getString("file_name");
						}

						response.payPrompt = json.getJSONObject("pay_cfg").getString("prompt");
						// optInt gives 0 when use_sft is missing, whereas prompt and list are
						// required.
						response.payUseSft = json.getJSONObject("pay_cfg").optInt("use_sft");
						response.payList = json.getJSONObject("pay_cfg").getJSONArray("list").toString();
				
					}
					
					
					if (json.has("user_notice")) {
						String menu_ad_cfg = json.getString("user_notice");
						if (!TextUtils.isEmpty(menu_ad_cfg)) {
							JSONObject menu_ad_cfg_json = json.getJSONObject("user_notice");
							// The raw object text is kept alongside its parsed content, type, jump
							// and url_type.
							response.userNotice = json.getString("user_notice");
							response.userNoticeContent = menu_ad_cfg_json.getString("content");
							response.userNoticeType = menu_ad_cfg_json.getInt("type");
							response.userNoticeJump = menu_ad_cfg_json.getString("jump");
							response.userNoticeUrlType = menu_ad_cfg_json.getInt("url_type");
						}
					}
				} else {
					// The original text is parsed again to reach data.message. When data or
					// message is missing, the fixed text below is used, so on this path message is
					// always set.
					try {
						JSONObject errorJson = new JSONObject(jsonString);
						errorJson = errorJson.getJSONObject("data");
						response.message = errorJson.getString("message");
					} catch (Exception e2) {
						response.message = "游戏缺少配置信息，请联系蓝鲸游戏运营配置！~";
					}
				}

			} catch (JSONException e) {
				// The partly built response is discarded.
				e.printStackTrace();
				response = null;
			} catch (Exception e) {
				// Any other exception thrown while parsing also yields null, without a stack
				// trace.
				response = null;
			}
		}

		return response;
	}

	public InitNotice getInitNotice() {
		return initNotice;
	}

	public MenuAdConfig getMenuAdConfig() {
		return menuAdConfig;
	}

	public void setMenuAdConfig(MenuAdConfig menuAdConfig) {
		this.menuAdConfig = menuAdConfig;
	}

	public InitInfo2 getLoginNotice() {
		return loginNotice;
	}

	public List<MenuItem> getMenuList() {
		return menuList;
	}

	public int getPhoneLoginCfg() {
		return phoneLoginCfg;
	}

	public int getRegAutoPasswdCfg() {
		return regAutoPasswdCfg;
	}

	public int getRegUiCfg() {
		return regUiCfg;
	}

	public String getXieyiUrl() {
		return xieyiUrl;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getHelpUrl() {
		return helpUrl;
	}

	public String getForgetUrl() {
		return forgetUrl;
	}
}
