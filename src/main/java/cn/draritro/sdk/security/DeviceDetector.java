package cn.draritro.sdk.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Debug;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 模拟器/Root/调试环境检测
 */
public class DeviceDetector {

	private static final String[] ROOT_APPS = { "com.topjohnwu.magisk", "eu.chainfire.supersu",
			"com.noshufou.android.su", "com.koushikdutta.superuser" };
	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su", "/sbin/su",
			"/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su" };
	private static final String[] EMULATOR_FILES = { "/dev/socket/qemud", "/dev/qemu_pipe",
			"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props" };

	public static boolean hasRootManagerApps(Context context) {
		return hasAnyPackage(context, ROOT_APPS);
	}

	public static boolean hasXposedInstalled(Context context) {
		return hasAnyPackage(context, new String[] { "de.robv.android.xposed.installer" });
	}

	private static boolean hasAnyPackage(Context context, String[] packages) {
		PackageManager pm = context.getPackageManager();
		for (String p : packages) {
			try {
				pm.getPackageInfo(p, 0);
				return true;
			} catch (Exception e) {
				// 未安装
			}
		}
		return false;
	}

	public static boolean hasEmulatorTelephony(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm != null && "Android".equalsIgnoreCase(tm.getNetworkOperatorName());
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean hasEmulatorSensors(Context context) {
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		return sm != null && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null;
	}

	public static boolean hasEmulatorFiles() {
		return anyExists(EMULATOR_FILES);
	}

	public static boolean hasSuBinary() {
		return anyExists(SU_PATHS);
	}

	private static boolean anyExists(String[] paths) {
		for (String p : paths) {
			if (new File(p).exists()) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasQemuProperties() {
		try {
			Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
			return "1".equals(get.invoke(null, "ro.kernel.qemu"));
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean hasEmulatorCpu() {
		String hw = Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase();
		return hw.contains("goldfish") || hw.contains("ranchu") || hw.contains("vbox");
	}

	public static boolean isDebuggerConnected() {
		return Debug.isDebuggerConnected();
	}
}
