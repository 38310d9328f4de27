/*
 * Copies the non-null fields of a UserInfo2 into the "kkk_user_info" preferences file in one
 * commit. Name and password are encrypted with AesEncryptor and a fixed key string, and every
 * other field is stored as plain text. A null field is skipped rather than removed, so its
 * previously stored value stays.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.draritro.sdk.entry.UserInfo2;

public class UserStore {

    public static void saveUserInfo(Context mContext, UserInfo2 userInfo) {
        // SP
        SharedPreferences mPreferences = mContext.getSharedPreferences("kkk_user_info",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPreferences.edit();

        // The stored keys do not follow the getter names. For example, getPasswordHint is kept
        // under "initFromid" and getToken under "mobile", so code reading this file must use the
        // keys written below.
        String verifycode = userInfo.getVerifyCode();
        String name = userInfo.getName();
        String password = userInfo.getPassword();
        String initFromid = userInfo.getPasswordHint();
        String dateline = userInfo.getSecurityQuestion();
        String phone = userInfo.getPhone();
        String email = userInfo.getEmail();
        String score = userInfo.getBindStatus();
        String isview = userInfo.getBindPhone();
        String type = userInfo.getLastLoginTime();
        String weiboId = userInfo.getLoginIp();
        String token = userInfo.getDeviceId();
        String secret = userInfo.getChannel();
        String status = userInfo.getVersion();
        String mobile = userInfo.getToken();
        String isauto = userInfo.getTicket();
        String phonetype = userInfo.getAvatarUrl();
        String operators = userInfo.getNationality();
        String net = userInfo.getBirthday();
        String sysversion = userInfo.getGender();
        String ishasSD = userInfo.getAddress();
        String screen = userInfo.getIdCard();
        String timestamp = userInfo.getTimestamp();
        String sign = userInfo.getSign();
        String activateFlag = userInfo.getActivateFlag();

        if (verifycode != null)
            editor.putString("verifycode", verifycode);
        // Uses AesEncryptor rather than the AesCipher used by AccountManager and SpHelper, with
        // the same key string.
        if (name != null) {
            editor.putString(
                    "name",
                    new AesEncryptor().encrypt(name,
                            "AES_KEY_16_BYTES"));
        }
        if (password != null) {
            editor.putString(
                    "password",
                    new AesEncryptor().encrypt(password,
                            "AES_KEY_16_BYTES"));
        }
        if (initFromid != null)
            editor.putString("initFromid", initFromid);
        if (dateline != null)
            editor.putString("dateline", dateline);
        if (phone != null)
            editor.putString("phone", phone);
        if (email != null)
            editor.putString("email", email);
        if (score != null)
            editor.putString("score", score);
        if (isview != null)
            editor.putString("isview", isview);
        if (type != null)
            editor.putString("type", type);
        if (weiboId != null)
            editor.putString("weiboId", weiboId);
        if (token != null)
            editor.putString("token", token);
        if (secret != null)
            editor.putString("secret", secret);
        if (status != null)
            editor.putString("status", status);
        if (mobile != null)
            editor.putString("mobile", mobile);
        if (isauto != null)
            editor.putString("isauto", isauto);
        if (phonetype != null)
            editor.putString("phonetype", phonetype);
        if (operators != null)
            editor.putString("operators", operators);
        if (net != null)
            editor.putString("net", net);
        if (sysversion != null)
            editor.putString("sysversion", sysversion);
        if (ishasSD != null)
            editor.putString("ishasSD", ishasSD);
        if (screen != null)
            editor.putString("screen", screen);
        if (timestamp != null)
            editor.putString("timestamp", timestamp);
        if (sign != null)
            editor.putString("sign", sign);
        if (activateFlag != null)
            editor.putString("activateFlag", activateFlag);
        // One synchronous commit stores all queued fields together, so a failure before this line
        // writes none of them.
        editor.commit();
    }
}
