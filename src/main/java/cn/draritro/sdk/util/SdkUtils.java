/*
 * Helpers for an Android SDK: selector drawables, random account names, a reversible numeric text
 * encoding, checks for rooted or emulated devices, input-format validators, package version
 * lookups, and copying a plugin APK out of the "kkk_res/" assets and launching its install. The
 * plugin path runs in a fixed order: loadPluginFile picks either the app cache dir or an
 * external-storage charge dir, a ThreadManager worker copies the asset if the target file is
 * missing, and a Handler then starts StorageUtil.installApk on the thread that called
 * loadPluginFile. encodeText and decodeText share the same key string and must stay in step.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.draritro.sdk.download.ThreadManager;
import cn.draritro.sdk.security.DeviceDetector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkUtils {

	static {
		// 判断是否挂载了sd卡
		boolean mountedSdcard = Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState());

		// Runs once, when the class is first loaded, and only creates the cache folder if external
		// storage is mounted.
		if (mountedSdcard) {
			File imgDir = new File(Environment.getExternalStorageDirectory(),
					"/Android/data/3kwan/cache");
			if (!imgDir.exists())
				imgDir.mkdirs();
		}
	}

	public static Drawable createSelectorDrawable(Context context,
			Bitmap normalImg, Bitmap focusedSelectImg) {
		Drawable selectImg = null;
		StateListDrawable bg = new StateListDrawable();
		Drawable pressed = BitmapCache.toScaledDrawable(context,
				focusedSelectImg);
		// StateListDrawable uses the first state set that matches, so pressed is checked before
		// selected and both before enabled. The focused bitmap is scaled twice, giving two
		// separate drawables.
		bg.addState(new int[] { android.R.attr.state_pressed }, pressed);

		Drawable selected = BitmapCache.toScaledDrawable(context,
				focusedSelectImg);
		bg.addState(new int[] { android.R.attr.state_selected }, selected);

		Drawable normal = BitmapCache.toScaledDrawable(context, normalImg);
		bg.addState(new int[] { android.R.attr.state_enabled }, normal);
		selectImg = bg;
		return selectImg;
	}

	/**
	 * 根据a-z和0-9生成12位长度随机账号。 要求：第1位为a-z；中间10位为0-9；最后1位为随机字母或数字。
	 */
	public static String generateRandomAccount() {
		String randomAccount = null;
		try {
			StringBuffer result = new StringBuffer();
			String letter = "abcdefghijklmnopqrstuvwxyz";
			// Math.random() is below 1, so the index is always 0 to 25 and lands in the alphabet
			// string. The result is one letter, then ten digits, then one more character from
			// randomString, for twelve characters in all.
			result.append(letter.charAt((int) (Math.random() * 26)));
			for (int i = 0; i < 10; i++) {
				result.append((int) (Math.random() * 10));
			}
			String randomStr = randomString(1);
			randomAccount = result.toString() + randomStr;
			Logger2.log("account = " + randomAccount);
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Null is returned only if something inside the try threw.
		return randomAccount;
	}

	private static String randomString(int length) {
		String str = null;
		try {
			Random random = new Random();
			str = "";
			for (int i = 0; i < length; i++) {
				// nextInt(2) gives 0 or 1, so each character is a letter or a digit with equal
				// odds. A length of 0 returns an empty string.
				int a = random.nextInt(2);
				String type = "";
				if (a % 2 == 0) {
					type = "char";
				} else {
					type = "num";
				}
				if ("char".equalsIgnoreCase(type)) {
					// 字母
					char charStr = (char) ('a' + random.nextInt(26));
					str += charStr;
				} else if ("num".equalsIgnoreCase(type)) {
					// 数字
					int numStr = random.nextInt(10);
					str += String.valueOf(numStr);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			str = null;
		}
		return str;
	}

	/**
	 * 简单的加密解密
	 */
	public static String encodeText(String str) {
		try {
			// str must be non-null. An empty string yields an empty result.
			byte[] tmp = str.getBytes("utf-8");
			String key = "www.sdkvendor.example";
			byte[] keyArry = key.getBytes();
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < tmp.length; i++) {
				int b = tmp[i] & 0xff;
				int k = keyArry[i % keyArry.length] & 0xff;
				// The sum of two unsigned bytes is between 0 and 510, so each token is "%"
				// followed by up to three decimal digits. For example, byte 65 with a matching key
				// byte of 100 appends "%165". The key cycles by position.
				int ret = b + k;
				builder.append("%" + ret);
			}
			str = builder.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * apk命令安装插件
	 */
	public static void installApk(Context context, File file) {
		Logger2.log("安装包 ---> " + file);
		if (context == null || file == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 从assets中加载插件并且安装 *
	 * 
	 * @param context
	 *            上下文
	 * @param chargeDir
	 *            插件所在的文件夹
	 * @param pluginFileName
	 *            插件名称
	 */
	private static void installPluginFile(final Context context,
			File chargeDir, String pluginFileName) {
		final File pluginFile = new File(chargeDir, pluginFileName);
		// A Handler built with no Looper argument binds to the calling thread's Looper, so this
		// must be called from a thread that has one. Message 0 means the file is ready and 1 means
		// the copy failed.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0: // 复制成功
					StorageUtil.installApk(context, pluginFile);
					break;
				case 1: // 复制失败
					ToastUtil2.showToast(context, "插件安装失败, 请重试");
					break;
				default:
					break;
				}
			};
		};

		ThreadManager.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				// An existing file is reused without being copied again, and the install still
				// goes ahead.
				if (!pluginFile.exists()) {
					try {
						InputStream is = context.getAssets().open(
								"kkk_res/" + pluginFile.getName());
						FileOutputStream fos = new FileOutputStream(pluginFile);
						int len = -1;
						byte[] buffer = new byte[1024];
						while ((len = is.read(buffer)) != -1) {
							fos.write(buffer, 0, len);
						}
						fos.flush();
						fos.close();
						is.close();
						// 复制成功
						handler.sendEmptyMessage(0);
					} catch (IOException e) {
						e.printStackTrace();
						// 复制失败
						handler.sendEmptyMessage(1);
					}
				} else {
					// 插件文件已存在
					handler.sendEmptyMessage(0);
				}
			}
		});

	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 判断异常环境
	 * 
	 * @param context
	 * @return true为异常环境
	 */
	public static boolean isAbnormalEnvironment(Context context) {
		boolean result = false;
		try {
			// The checks short-circuit, so the first true check stops the rest. Any exception from
			// them leaves the result false.
			if (DeviceDetector.hasRootManagerApps(context.getApplicationContext())
					|| DeviceDetector.hasEmulatorTelephony(context.getApplicationContext())
					|| DeviceDetector.hasXposedInstalled(context.getApplicationContext())
					|| DeviceDetector.hasEmulatorSensors(context.getApplicationContext())
					|| DeviceDetector.hasEmulatorFiles() || DeviceDetector.hasQemuProperties()
					|| DeviceDetector.hasEmulatorCpu() || DeviceDetector.hasSuBinary()
					|| DeviceDetector.isDebuggerConnected()) {
				result = true;
			}
		} catch (Exception e) {
			// ignore
		}
		return result;
	}

	/**
	 * 判断当前系统时间是否在指定的时间段里
	 * 
	 * @param beginTime
	 *            开始时间,格式：yyyy-MM-dd HH:mm:ss
	 * @param endTime
	 *            结束时间,格式：yyyy-MM-dd HH:mm:ss
	 * @return 当前系统时间在指定的时间段，返回true,否则返回false
	 */
	public static boolean isInTimeRange(String beginTime, String endTime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		try {
			// Both strings must be non-null and in the given pattern. Both ends are inclusive, and
			// a parse failure returns false.
			long begin = format.parse(beginTime).getTime();
			long end = format.parse(endTime).getTime();
			long now = System.currentTimeMillis();
			if (now >= begin && now <= end)
				return true;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static Bitmap loadBitmap(Context context, File image) {
		// Returns null for a null file, a missing file or a directory.
		if (image != null && image.exists() && !image.isDirectory()) {
			return BitmapCache.loadBitmap(context, image.getAbsolutePath());
		}
		return null;
	}

	private static final Pattern digitPattern = Pattern.compile("\\d+");

	/**
	 * 简单的加密解密
	 */
	public static String decodeText(String str) {
		if (str == null || str.length() == 0)
			return str;
		// Takes every run of digits as one number and ignores the "%" and any other characters.
		// This undoes encodeText: "%165" with key byte 100 gives back 65. A digit run too big for
		// an int returns the input unchanged.
		Matcher matcher = digitPattern.matcher(str);
		List<Integer> numbers = new ArrayList<Integer>();
		while (matcher.find()) {
			try {
				numbers.add(Integer.valueOf(matcher.group()));
			} catch (Exception e) {
				e.printStackTrace();
				return str;
			}
		}
		// 解析
		if (numbers.size() > 0) {
			try {
				byte[] data = new byte[numbers.size()];
				String key = "www.sdkvendor.example";
				byte[] keyArry = key.getBytes();
				for (int i = 0; i < data.length; i++) {
					int b = numbers.get(i);
					int k = keyArry[i % keyArry.length] & 0xff;
					data[i] = (byte) (b - k);
				}
				str = new String(data, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return str;
	}

	/**
	 * 检查设备是否Root
	 */
	public static boolean isRooted() {
		final String TAGS = Build.TAGS;
		// Three checks run in order: build tags, then a known file, then shell lookups. The first
		// hit returns true.
		if (TAGS != null && TAGS.contains("test-keys"))
			return true;
		boolean isRooted = false;
		try {
			isRooted = new File("/system/app/Superuser.apk").exists();
		} catch (Exception e) {
		}
		if (!isRooted) {
			isRooted = runShellCommand("/system/xbin/which su")
					|| runShellCommand("/system/bin/which su")
					|| runShellCommand("which su")
					|| runShellCommand("busybox which su");
		}
		return isRooted;
	}

	/**
	 * True only if the command writes at least one line to stdout. A failed exec or empty output
	 * gives false. The process is destroyed in every case.
	 */
	private static boolean runShellCommand(String command) {
		Process process = null;
		boolean isRan = false;
		try {
			process = Runtime.getRuntime().exec(command);
			BufferedReader in = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			if (in.readLine() != null)
				isRan = true;
			else
				isRan = false;
		} catch (Exception e) {
			isRan = false;
		} finally {
			if (process != null) {
				process.destroy();
			}
		}
		return isRan;
	}

	/**
	 * 判断是否已安装 packageName, 包名
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = false;
		// Null or blank names are false, and the trimmed name is the one looked up.
		if (packageName == null || "".equals(packageName.trim()))
			return false;
		try {
			context.getPackageManager().getPackageInfo(packageName.trim(),
					PackageManager.GET_GIDS);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * 判断一个字符串是否符合Email格式
	 * 
	 * @param email
	 * @return true 是;false 否
	 */
	public static boolean isEmail(String email) {
		String str = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		// email must be non-null.
		return email.matches(str);
	}

	/**
	 * Returns {versionName, versionCode as a string}, or null if the package is not found.
	 * versionName itself may be null.
	 */
	public static String[] getVersionInfo(Context context, String packageName) {
		String versionName = null;
		String versionCode = null;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			versionName = pinfo.versionName;
			versionCode = pinfo.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return new String[] { versionName, versionCode };
	}

	/**
	 * The asset is opened before the existence check, so a missing asset goes to the outer catch
	 * and is only logged.
	 */
	private static void copyAssetIfAbsent(final Context context,
			final File file) {
		try {
			InputStream is = context.getAssets().open(
					"kkk_res/" + file.getName());
			// 放入私有目录
			if (!file.exists()) {
				FileOutputStream fos = new FileOutputStream(file);
				int len = -1;
				byte[] buffer = new byte[1024];
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
				fos.flush();
				fos.close();
				is.close();
				Logger2.log("----------- has been copy to ");
				// 修改安装的插件文件权限位644
				try {
					// Mode 644 gives the owner read and write and everyone else read, so another
					// process can read the file in the private cache dir.
					String command = "chmod 644" + " "
							+ file.getAbsolutePath();
					Runtime.getRuntime().exec(command);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				Logger2.log("-----------cunzai ");
			}
		} catch (Exception e) {
			Logger2.log(e.toString());
		}
	}

	/**
	 * Without mounted external storage the APK goes to the app cache dir. Otherwise it goes to the
	 * charge dir on external storage. The Handler here also binds to the caller's Looper.
	 */
	public static void loadPluginFile(final Context context,
			final String pluginFileName) {
		if (!StorageUtil.isSdCardMounted()) {
			final File cacheDir = context.getCacheDir();
			final File file = new File(cacheDir, pluginFileName);

			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					StorageUtil.installApk(context, file);
					super.handleMessage(msg);
				};
			};
			ThreadManager.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					// The install message is sent after the copy attempt whether or not the copy
					// worked, since copyAssetIfAbsent only logs its failures.
					if (cacheDir.exists() && !cacheDir.isFile()) {
						copyAssetIfAbsent(context, file);
					} else {
						if (cacheDir.mkdirs()) {
							copyAssetIfAbsent(context, file);
						} else {
							SdkUtils.showToast(context, "请检测您的sd卡是否挂载！~");
							return;
						}
					}
					handler.sendEmptyMessage(0);
				}
			});
		} else {
			installFromChargeDir(context, pluginFileName);
		}
	}

	/**
	 * 从SD卡的charge目录中加载插件并安装
	 * 
	 * @param context
	 * @param pluginFileName
	 */
	private static void installFromChargeDir(Context context,
			String pluginFileName) {
		StringBuilder builder = new StringBuilder();
		// 根目录
		builder.append(Environment.getExternalStorageDirectory()
				.getAbsolutePath());
		builder.append("/");
		builder.append("3kwan");
		builder.append("/");
		builder.append("charge");
		String path = builder.toString();
		// 如果不存在，则创建.chargePath
		File chargeDir = new File(path);
		// If the path exists as a plain file, mkdirs fails, so the toast is shown and nothing is
		// installed.
		if (!chargeDir.exists() || chargeDir.isFile()) {
			// 创建不成功
			if (!chargeDir.mkdirs()) {
				showToast(context, "请确认您的sd卡是否挂载！~");
				return;
			} else {
				// 安装插件
				installPluginFile(context, chargeDir, pluginFileName);
			}
		} else {
			// 安装插件
			installPluginFile(context, chargeDir, pluginFileName);
		}
	}

	public static boolean isValidUsername(String userName) {
		// Allows 5 to 20 characters from underscore, ASCII digits and ASCII letters. userName must
		// be non-null.
		return userName.matches("^[_0-9A-Za-z]{5,20}$");
	}

	/**
	 * 获取版本号
	 * 
	 * @param context
	 * @param packageName
	 */
	public static int getVersionCode(Context context, String packageName) {
		// Stays -1 when the package is not found.
		int versionCode = -1;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			versionCode = pinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 判断账号是否合法：5-20位字母、数字或下划线，且不能为纯数字
	 * 
	 * @param username
	 */
	public static boolean isValidAccount(String username) {
		// The negative lookahead rejects all-digit strings: "12345" is false and "1234a" is true.
		// The length and character rules match isValidUsername.
		return username.matches("^(?![0-9]+$)[_0-9A-Za-z]{5,20}$");
	}

	/**
	 * 验证身份证
	 * 
	 * @param id
	 */
	public static boolean isIdCard(String id) {
		// The first branch takes 18 characters: six digits not starting with 0, a year starting
		// 18, 19, 2 or 3, a month 01 to 12, a day, three digits, then a digit or X/x. The second
		// branch takes 15 characters with a two-digit year. Day values are limited to 01 to 29
		// plus 10, 20, 30 and 31.
		return id.matches("(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))"
				+ "(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}"
				+ "\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)");
	}

	/**
	 * 验证是否为6-20位字母或数字
	 * 
	 * @param account
	 */
	public static boolean isAlphanumeric(String account) {
		// 6 to 20 ASCII letters or digits only. No underscore is allowed, unlike isValidUsername.
		return account.matches("^[a-zA-Z0-9]{6,20}$"); // 英文或数字
	}

	/**
	 * 始终返回true
	 * 
	 * @param text
	 */
	public static boolean isAlwaysValid(String text) {
		// Ignores its argument, so even null returns true.
		return true;
	}

}
