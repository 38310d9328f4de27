package cn.draritro.control.login;

import android.content.Context;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.ServerUrls;
import cn.draritro.control.net.PlatformApi;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/** 未捕获的崩溃上报到平台错误日志，再交给原来的处理器 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	private static ExceptionHandler instance;

	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;

	public static synchronized ExceptionHandler getInstance() {
		if (instance == null) {
			instance = new ExceptionHandler();
		}
		return instance;
	}

	public void register(Context context) {
		this.context = context;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this) {
			defaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			StringWriter trace = new StringWriter();
			ex.printStackTrace(new PrintWriter(trace));
			String text = trace.toString();
			String sdk = "";
			for (Map.Entry<String, String> e : ServerUrls.sdkNames.entrySet()) {
				if (text.contains(e.getKey())) {
					sdk = e.getValue();
					break;
				}
			}
			final HashMap<String, String> params = new HashMap<String, String>();
			params.put("sdk", sdk);
			params.put("error", text);
			// 不在崩溃的线程里上报：它可能是主线程，主线程不允许联网
			Thread report = new Thread(new Runnable() {
				@Override
				public void run() {
					PlatformApi.getInstance(context).reportError(params);
				}
			});
			report.start();
			report.join(5000);
		} catch (Throwable t) {
			Logger.d("error report failed: " + t);
		}
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
