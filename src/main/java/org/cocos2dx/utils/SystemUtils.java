/*
 * Static helpers that the game side calls for device features: vibration, screen brightness
 * settings, storage paths, telephony and build info, network state, opening URLs, APK install, the
 * clipboard and the list of launcher packages. init stores the activity and registers a
 * NetReceiver for connectivity broadcasts, and fini unregisters it. Many methods only log or do
 * nothing while no activity is set. The network state lives in mNetState, and netCallback also
 * forwards it on the GL thread to the Lua function registered by addNetFunction.
 */
package org.cocos2dx.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class SystemUtils {
	/**
	 * Set by init and cleared by fini; the methods that need it check it for null.
	 */
	static private Cocos2dxActivity mActivity = null;
	static private NetReceiver mNetReceiver = null;
	/**
	 * Lua function handle; netCallback calls it only when it is above zero, so 0 means none is
	 * registered.
	 */
	static private int mNetFunction = 0; 
	/**
	 * Last network state string pushed from outside; stays "unknown" until setNetState or
	 * netCallback runs.
	 */
	static private String mNetState = "unknown";
	
	// 待复制到剪贴板的文本
	private static String _cacheStr = "";
	
	static public void init(Cocos2dxActivity activity) {
		mActivity = activity;
		
		mNetReceiver = new NetReceiver();
		mActivity.registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
	
	/**
	 * Does nothing if init was never called; it unregisters the same receiver instance that init
	 * registered.
	 */
	static public void fini() {
		if (mActivity != null) {
			mActivity.unregisterReceiver(mNetReceiver);
			mNetReceiver = null;
			mActivity = null;
		}
	}
	
	static public void vibrateOnTime(int time) {
		if (mActivity == null) {
        	Log.v("SystemUtils", "mActivity is null, please init it.");
        } else {
			Vibrator vb = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
			// The argument is in seconds and is turned into milliseconds, e.g. 2 gives 2000 ms.
			vb.vibrate(time * 1000);
		}
    }
	
	static public void vibrateOnPattern(long[] pattern, boolean isReapeat) {
		if (mActivity == null) {
        	Log.v("SystemUtils", "mActivity is null, please init it.");
        } else {
			Vibrator vb = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
			// A repeat index of 1 loops from the second element, skipping the leading delay at
			// index 0; -1 plays the pattern once.
			vb.vibrate(pattern, isReapeat ? 1 : -1);
		}
    }
	
	static public int getScreenBrightnessMode() {
		// Manual mode is returned when there is no activity or the settings read fails.
		int screenMode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
		if (mActivity == null) {
        	Log.v("SystemUtils", "mActivity is null, please init it.");
        } else {
	        try {
	        	screenMode = Settings.System.getInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
        }
		return screenMode;
    }

    static public void setScreenBrightnessMode(int mode) {
		if (mActivity == null) {
        	Log.v("SystemUtils", "mActivity is null, please init it.");
        } else {
	        try {
	        	// Writing system settings can throw without the needed permission; the error is
	        	// printed and the mode is left unchanged.
	        	Settings.System.putInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
			} catch (Exception e) {
	        	e.printStackTrace();
	        }
        }
    }

	static public int getScreenBrightness() {
		// 255 is the top of the brightness range and is the fallback when there is no activity or
		// the read fails.
		int brightness = 0xFF;
		if (mActivity == null) {
        	Log.v("SystemUtils", "mActivity is null, please init it.");
        } else {
	        try {
	        	brightness = Settings.System.getInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
        }
        return brightness;
    }

	static public void setScreenBrightness(int brightness) {
		if (mActivity == null) {
        	Log.v("SystemUtils", "mActivity is null, please init it.");
        } else {
	        try {
	        	Settings.System.putInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
			} catch (Exception e) {
	        	e.printStackTrace();
	        }
        }
    }
	
	/**
	 * Returns JSON, not a bare path: "sdcard" holds the absolute external storage path, or "" when
	 * storage is not mounted, plus three flags that are always true. A JSON error yields "".
	 */
	static public String getSDCardPath() {
		Boolean hasSDCard = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		String ret = "";
		if (true == hasSDCard) { // 有SD卡
			ret = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		
		String s = "";
		try{
			JSONObject json = new JSONObject();
			json.put("sdcard", ret);
			json.put("hasInstallApkFunc", true);
			json.put("hasGetGameName", true);
			json.put("getApiFlag", true);
			s = json.toString();
		} catch (Exception e)
		{
			
		}
		
		return  s;
	}
	
	static public boolean createDirectory(String path) {
		File f = new File(path);
		
		// Short-circuits so mkdirs runs only when the path is not already a directory; false if it
		// exists as a file or creation fails.
		return ( true == f.isDirectory() ) || ( true == f.mkdirs() );
	}

	static public String getSimOperatorName() {
		TelephonyManager telMngr = (TelephonyManager) Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		return telMngr.getSimOperatorName();
	}

	/**
	 * Falls back to a fixed string of zeros both when the id is null and when the call throws,
	 * e.g. for a missing permission.
	 */
	static public String getDeviceId() {
		String deviceId;
		try {
			TelephonyManager telMngr = (TelephonyManager) Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telMngr.getDeviceId();
			if (deviceId == null) {
				deviceId = "000000000000000";
			}
		} catch(Exception e) {
			e.printStackTrace();
			deviceId = "000000000000000";
		}
		return deviceId;
	}

	static public String getDeviceModel() {
		return android.os.Build.MODEL;
	}

	static public String getOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}
	
	static public String getNetState() {
		return mNetState;
	}
	
	/**
	 * Queries the system live and ignores mNetState; a network still connecting also counts as
	 * connected.
	 */
	static public boolean isNetConnected() {
		ConnectivityManager cm = (ConnectivityManager) Cocos2dxActivity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo ni = cm.getActiveNetworkInfo();
	    return (ni != null && ni.isConnectedOrConnecting());
	}
	
	static public void setNetState(String state) {
		mNetState = state;
	}
	
	/**
	 * The state is stored even with no listener. The Lua call is posted to the GL thread, and it
	 * reads getNetState() when it runs, so it sends the latest value.
	 */
	static public void netCallback(String state) {
		mNetState = state;
		if (mNetFunction > 0 && mActivity != null) {
			mActivity.runOnGLThread(new Runnable() {
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mNetFunction, getNetState());
				}
			});
		}
	}
	
	/**
	 * Replaces any earlier handle; only one listener is kept.
	 */
	static public void addNetFunction(int func) {
		mNetFunction = func;
	}
	
	static public void openUrl(final String url) {
		if (mActivity != null) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			mActivity.startActivity(intent);
		}
	}

	/**
	 * 通过从AndroidManifest中获取value来获取App
	 * */
	static public String getMetaValue(Context context, String metaKey) {
		Bundle metaData = null;
		String apiKey = null;
		
		// Null is also returned when the package lookup fails, when there is no meta-data, or when
		// the key is missing or not a string value.
		if (context == null ||  
				metaKey == null) { 
			return null; 
		} 
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo( 
					context.getPackageName(), PackageManager.GET_META_DATA); 
			if (null != ai) { 
				metaData = ai.metaData; 
			} 
			if (null != metaData) { 
				apiKey = metaData.getString(metaKey); 
			} 
		} catch (PackageManager.NameNotFoundException e) { 

		} 
		
		return apiKey; 
	}
	
	static public void chmod(final String permission, final String path) { 
		try { 
			// The array form passes the arguments without a shell; exec does not wait for the
			// process or check its result.
			String[] command = { "chmod", permission, path }; 
			Runtime runtime = Runtime.getRuntime(); 
			runtime.exec(command); 
		} catch (Exception e) {
			e.printStackTrace(); 
		} 
	}
	
	static public void installApk(String path) { 
		if (path == null || path.equals("")) {
			throw new IllegalArgumentException("installApk, path is empty");
		}
		
		chmod("644", path);  
		Intent intent = new Intent(Intent.ACTION_VIEW);  
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		intent.setDataAndType(Uri.parse("file://" + path),  
				"application/vnd.android.package-archive");  
		mActivity.startActivity(intent); 
	}
	
	static public String getExternalStorageDirectory() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	static public void copyToClipboard(String str) {
		// 去掉两端空白字符
		if (mActivity != null) {
			final String s = str.trim();
			Log.v("SystemUtils", "copyToClipboard copy string: " + s);
			_cacheStr = s;
			// Posted to the UI thread, where the clipboard service is used.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					android.content.ClipboardManager cmb = (android.content.ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(_cacheStr);
				}
			});
		}
	}
	
	static public void gc() {
		System.gc();
		Runtime.getRuntime().gc();
	}
	
	/**
	 * Builds {"list":["a","b"]} by concatenation from the packages of launcher activities. A
	 * package with several launcher activities is listed more than once, and no results give
	 * {"list":[]}.
	 */
	static public String getPkgList() {
		PackageManager pkgMgt = mActivity.getPackageManager();
		Intent it = new Intent(Intent.ACTION_MAIN, null);  
		it.addCategory(Intent.CATEGORY_LAUNCHER);  
		List<ResolveInfo> ra = pkgMgt.queryIntentActivities(it, 0);  
		String result = "{\"list\":[";
		for(int i = 0; i < ra.size(); i++) {
			String s = ra.get(i).activityInfo.packageName;
			result += "\"" + s + "\"";
			// Adds a comma only between entries, so two packages get one comma.
			if (i < ra.size() - 1) {
				result += ",";
			}
		}
		result += "]}";
		return result;
	}
}
