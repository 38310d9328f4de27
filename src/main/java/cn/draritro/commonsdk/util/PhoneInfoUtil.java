package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * 游戏和各渠道的配置，读取自 manifest 的 &lt;meta-data&gt;
 * （数字读出来是 Integer，所以用 Bundle.get 取值）。
 * 列表（String[]）是一个值，各项以 "," 分隔。
 */
public class PhoneInfoUtil {

	private static Bundle getMetaData(Context context) {
		if (context == null) {
			return null;
		}
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return info.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.d("meta-data: " + e.getMessage());
		}
		return null;
	}

	/** 文本值，没有时为 "" */
	private static String getString(Context context, String key) {
		Bundle bundle = getMetaData(context);
		Object value = bundle == null ? null : bundle.get(key);
		return value == null ? "" : String.valueOf(value).trim();
	}

	/** 数字值，没有或不是数字时为 def */
	private static int getInt(Context context, String key, int def) {
		try {
			return Integer.parseInt(getString(context, key));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static boolean getBoolean(Context context, String key) {
		String value = getString(context, key);
		return "true".equalsIgnoreCase(value) || "1".equals(value);
	}

	/** 没有时为 null */
	private static String[] getArray(Context context, String key) {
		String value = getString(context, key);
		return TextUtils.isEmpty(value) ? null : value.split(",");
	}

	/** 平台（渠道适配）id，没有时为 -1 */
	public static int getplatformChanleId(Context context) {
		return getInt(context, "3KWAN_Platform_ChanleId", -1);
	}

	public static String getKKKChanleId(Context context) {
		return getString(context, "3KWAN_ChanleId");
	}

	public static int getChanleId(Context context) {
		return getInt(context, "3KWAN_ChanleId", 0);
	}

	public static int getGameId(Context context) {
		return getInt(context, "3KWAN_GAMEID", 0);
	}

	public static int getAppId(Context context) {
		return getInt(context, "3KWAN_AppID", 0);
	}

	public static String getAppIdSting(Context context) {
		return getString(context, "3KWAN_AppID");
	}

	public static String getAppkey(Context context) {
		return getString(context, "3KWAN_AppKey");
	}

	public static boolean getHasLogo(Context context) {
		return getBoolean(context, "3KWAN_HasLogo");
	}

	public static String getGameName(Context context) {
		return getString(context, "3KWAN_GAMENAME");
	}

	public static String getAppName(Context context) {
		PackageManager pm = context.getPackageManager();
		return String.valueOf(context.getApplicationInfo().loadLabel(pm));
	}

	public static String getRealAppid(Context context) {
		return getString(context, "3KWAN_RealAppID");
	}

	public static boolean isDebug(Context context) {
		return getBoolean(context, "3KWAN_Debug");
	}

	/** QQ / 应用宝内的3K支付 */
	public static int getAppIdSp(Context context) {
		return getInt(context, "3KWAN_AppID_Sp", 0);
	}

	public static String getAppkeySp(Context context) {
		return getString(context, "3KWAN_AppKey_Sp");
	}

	public static int getChanleIdSp(Context context) {
		return getInt(context, "3KWAN_ChanleId_Sp", 0);
	}

	/** 3K支付参数（_Sp 各项）都有时为 true */
	public static boolean getHasParms(Context context) {
		return getAppIdSp(context) != 0 && !TextUtils.isEmpty(getAppkeySp(context));
	}

	/** {宽, 高}，单位像素 */
	public static int[] getHeigthAndWeigth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static String getImeiCode(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm == null ? null : tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getGameVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getAnFengAppId(Context context) {
		return getString(context, "3KWAN_AnFeng_AppID");
	}

	public static int getAppIdBaiducps(Context context) {
		return getInt(context, "3KWAN_BaiduCps_AppID", 0);
	}

	public static String getAppkeyBaiducps(Context context) {
		return getString(context, "3KWAN_BaiduCps_AppKey");
	}

	public static String getAppIdTX(Context context) {
		return getString(context, "3KWAN_TX_AppID");
	}

	public static String getAppidLenovo(Context context) {
		return getString(context, "3KWAN_Lenovo_AppID");
	}

	public static String getCPIDByString(Context context) {
		return getString(context, "3KWAN_CPID");
	}

	public static String getGamePrivateKey(Context context) {
		return getString(context, "3KWAN_GamePrivateKey");
	}

	public static String getGamePublicKey(Context context) {
		return getString(context, "3KWAN_GamePublicKey");
	}

	public static String getLBGameId(Context context) {
		return getString(context, "3KWAN_LB_GameID");
	}

	public static String getMOMOSCHEME(Context context) {
		return getString(context, "3KWAN_MOMO_SCHEME");
	}

	public static String getMzwAppKey(Context context) {
		return getString(context, "3KWAN_Mzw_AppKey");
	}

	/** 益玩(Ewan)的包id */
	public static String getPacketID(Context context) {
		return getString(context, "3KWAN_PackageID");
	}

	/** QQ / YSDK 的游戏区服 */
	public static String getServiceID(Context context) {
		return getString(context, "3KWAN_ServerID");
	}

	public static String getSerVerId(Context context) {
		return getServiceID(context);
	}

	/** 以 "sina_" 开头 */
	public static String getSinaGameAppkey(Context context) {
		return getString(context, "3KWAN_Sina_AppKey");
	}

	public static String getXMWAppId(Context context) {
		return getString(context, "3KWAN_XMW_AppID");
	}

	public static String getYouLongPId(Context context) {
		return getString(context, "3KWAN_YouLong_PID");
	}

	/** 小米、Umipay、Oppo、安智的 {appId, appKey} */
	public static String[] getKeyIdMi(Context context) {
		return getArray(context, "3KWAN_KeyID_Mi");
	}

	/** 百度的 {appId, appKey} */
	public static String[] getKeyId(Context context) {
		return getArray(context, "3KWAN_KeyID_Baidu");
	}

	public static String[] getBaiDuOldData(Context context) {
		return getArray(context, "3KWAN_Baidu_OldData");
	}

	public static String[] getDanleKeyId(Context context) {
		return getArray(context, "3KWAN_KeyID_Dangle");
	}

	public static String[] getHuaWeiData(Context context) {
		return getArray(context, "3KWAN_HuaWei_Data");
	}

	public static String[] getQQGameData(Context context) {
		return getArray(context, "3KWAN_QQ_GameData");
	}

	public static String[] getSamsungData(Context context) {
		return getArray(context, "3KWAN_Samsung_Data");
	}
}
