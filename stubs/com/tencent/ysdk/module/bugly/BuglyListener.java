// Stand-in for Tencent YSDK (com.tencent.ysdk): extra data for crash reports.
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
	String OnCrashExtMessageNotify();

	byte[] OnCrashExtDataNotify();
}
