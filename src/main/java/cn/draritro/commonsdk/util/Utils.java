package cn.draritro.commonsdk.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class Utils {

	/** 当前时间在 [start, end] 内时为 true（"yyyy-MM-dd HH:mm:ss"） */
	public static boolean checkDownTime(String start, String end) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		try {
			long now = System.currentTimeMillis();
			return now >= format.parse(start).getTime() && now <= format.parse(end).getTime();
		} catch (ParseException e) {
			Logger.d("checkDownTime: " + e.getMessage());
		}
		return false;
	}

	public static String getProcessName(Application app) {
		int pid = android.os.Process.myPid();
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
		if (list != null) {
			for (ActivityManager.RunningAppProcessInfo info : list) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		}
		return null;
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** 游戏给的描述，没有则为 "<数量><游戏币名>" */
	public static String getDes(CommonSdkChargeInfo info) {
		if (!TextUtils.isEmpty(info.getDes())) {
			return info.getDes();
		}
		int count = info.getChargeMount() > 0 ? info.getChargeMount() : info.getAmount() / 100 * info.getRate();
		return count + (info.getProductName() == null ? "" : info.getProductName());
	}

	public static String getDes(String productName, String des) {
		return TextUtils.isEmpty(des) ? productName : des;
	}

	public static double div(double a, double b) {
		return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), 10, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static double mul(double a, double b) {
		return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
	}
}
