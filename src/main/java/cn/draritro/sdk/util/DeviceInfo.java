/*
 * Static helpers that read device and network details from Android system services and return them
 * as strings, plus a notice flag kept in its own preferences file. Most getters catch failures and
 * fall back to a fixed value such as an empty string, "0,0" or "4". getDeviceHash combines three
 * getters into one MD5 digest, so it changes whenever any of them changes.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfo {

    /**
     * 获取设备识别码
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can itself return null. Only a thrown exception, such as a missing
            // permission, falls back to the empty string.
            deviceId = telephonyManager.getDeviceId();
            System.out.println(deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * 是否声明
     *
     * @return
     */
    public static boolean isNoticeEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("kkk_notice_state", Context.MODE_PRIVATE);
        // Defaults to true, so the notice counts as enabled until setNoticeState stores false.
        return sp.getBoolean("notice_state", true);
    }

    /**
     * 保存声明状态
     */
    public static void setNoticeState(Context context, boolean state) {
        SharedPreferences sp = context.getSharedPreferences("kkk_notice_state", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("notice_state", state);
        editor.commit();

    }

    public static String getDeviceHash(Context context) {
        // Concatenates without separators, e.g. id "123", model "X1" and resolution "1080*1920"
        // hash "123X11080*1920". A null device id adds the text "null".
        return EncoderUtil.encodeByMD5(getDeviceId(context) + getModel() + getScreenResolution(context));
    }

    public static String getMacAddress(Context context) {
        String macAddr = "";
        try {
            WifiManager wifis = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifis.getConnectionInfo();
            macAddr = info.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
            macAddr = "";
        }
        return macAddr;
    }

    /**
     * 获取SIM卡运营商，获取失败时返回"4"
     *
     * @param mContext
     * @return
     */
    public static String getSimOperator(Context mContext) {
        try {
            TelephonyManager telManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String simOperator = telManager.getSimOperator();
            // An empty operator code, or a null one throwing here, is treated like a failure and
            // also gives "4".
            if (simOperator.length() > 0) {
                return simOperator;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "4";
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getModel() {
        String model = "";
        try {
            model = Build.MODEL;
        }
        catch (Exception e) {
            e.printStackTrace();
            model = "";
        }
        return model;
    }

    /**
     * 获取经纬度地址 lat,lon 40,40
     *
     * @param mContext
     * @return
     */
    public static String getLocationString(Context mContext) {
        String location = "0,0";
        try {

            Location loc = LocationUtil.getLocation(mContext);
            if (loc != null) {
                // Gives "lat,lon", e.g. "12.5,45.25". Exceptions are swallowed without logging and
                // leave "0,0".
                location = loc.getLatitude() + "," + loc.getLongitude();
            } else {
                location = "0,0";
            }
        }
        catch (Exception e) {

        }
        return location;

    }

    /**
     * 获取系统版本
     *
     * @return
     */
    public static String getOsVersion() {
        String VERSION = "";
        try {
            VERSION = Build.VERSION.RELEASE;
        }
        catch (Exception e) {
            e.printStackTrace();
            VERSION = "";
        }
        return VERSION;
    }

    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Types 0 and 1 are ConnectivityManager's TYPE_MOBILE and TYPE_WIFI.
            NetworkInfo mobileInfo = manager.getNetworkInfo(0);
            NetworkInfo wifiInfo = manager.getNetworkInfo(1);
            NetworkInfo.State gState = mobileInfo == null ? null : mobileInfo.getState();
            NetworkInfo.State wState = wifiInfo == null ? null : wifiInfo.getState();
            // Mobile is checked first, so when both are up the result is "1" or "2". "1" marks the
            // EVDO, HSDPA and UMTS subtypes, "2" any other mobile subtype, "3" Wi-Fi, and "4" no
            // connection or an error.
            if (gState == NetworkInfo.State.CONNECTED || gState == NetworkInfo.State.CONNECTING) {
                int networkType = manager.getActiveNetworkInfo().getSubtype();
                if (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || networkType == TelephonyManager.NETWORK_TYPE_EVDO_B
                        || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || networkType == TelephonyManager.NETWORK_TYPE_UMTS) {
                    //EVDO、HSDPA、UMTS
                    return "1";
                }
                return "2";
            } else if (wState == NetworkInfo.State.CONNECTED || wState == NetworkInfo.State.CONNECTING) {
                return "3";
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "4";
    }

    /**
     * Returns "width*height" in pixels, e.g. "1080*1920". Unlike the other getters, it does not
     * catch exceptions.
     */
    public static String getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screen = dm.widthPixels;
        int screenHi = dm.heightPixels;
        return screen + "*" + screenHi;
    }
}
