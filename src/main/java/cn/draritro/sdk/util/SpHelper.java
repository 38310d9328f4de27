/*
 * Wraps the "kkk_sdk_sp" preferences file with typed getters and setters, plus per-id notice flags
 * in separate files. getPrefs returns null for a null context and creates the shared AesCipher on
 * first use, which the encrypted string methods rely on. The string and int accessors log each key
 * and value, and every setter commits synchronously.
 */
package cn.draritro.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {

    private static AesCipher cipher = null;

    public static boolean isUserNoticeShown(Activity context, int id) {
        // Each id has its own file, e.g. id 7 uses "sp_kkk_user_notice_7". The flag defaults to
        // true.
        SharedPreferences spUser = context.getSharedPreferences("sp_kkk_user_notice_" + id, Context.MODE_PRIVATE);
        return spUser.getBoolean("isshow", true);
    }

    public static void setUserNoticeShown(Activity context, int id, boolean isShow) {
        SharedPreferences spUser = context.getSharedPreferences("sp_kkk_user_notice_" + id, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spUser.edit();
        editor.putBoolean("isshow", isShow);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        // There is no null check here, so a null context makes getPrefs return null and edit()
        // throws NullPointerException. The same holds for the long, int and boolean accessors.
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(Context context, String key) {
        // A missing key reads as 0, so it cannot be told apart from a stored 0.
        return getPrefs(context).getLong(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        Logger2.log("set key:" + key + ",value:" + value, "sendLog");
        // Only the string accessors guard against a null context. Here that means the value is
        // quietly not stored.
        if (getPrefs(context) == null) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        if (getPrefs(context) == null) {
            return "";
        }
        String value = getPrefs(context).getString(key, "");
        Logger2.log("get key:" + key + ",value:" + value, "sendLog");
        return value;
    }

    public static void putInt(Context context, String key, int value) {
        Logger2.log("set key:" + key + ",value:" + value, "sendLog");
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String key) {
        int value = getPrefs(context).getInt(key, 0);
        Logger2.log("get key:" + key + ",value:" + value, "sendLog");
        return value;
    }

    public static int getIntWithDefault(Context context, String key, int defVal) {
        int value = getPrefs(context).getInt(key, defVal);
        Logger2.log("get key:" + key + ",value:" + value, "sendLog");
        return value;
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static Boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    private static SharedPreferences getPrefs(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("kkk_sdk_sp", Context.MODE_PRIVATE);
        if (cipher == null) {
            cipher = new AesCipher();
        }
        return prefs;
    }

    public static void putEncryptedString(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // cipher is non-null here because getPrefs, called just above, created it.
        editor.putString(key, cipher.encrypt(value, "AES_KEY_16_BYTES"));
        editor.commit();
    }

    public static String getDecryptedString(Context context, String key) {
        // The cipher is created before the null check, so it exists even when the context is null.
        if (cipher == null) {
            cipher = new AesCipher();
        }
        if (getPrefs(context) == null) {
            return "";
        }
        // A missing key reads as the empty default and is still passed to decrypt.
        String value = getPrefs(context).getString(key, "");
        return cipher.decrypt(value, "AES_KEY_16_BYTES");
    }
}
