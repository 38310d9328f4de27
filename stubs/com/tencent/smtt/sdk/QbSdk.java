// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk): QbSdk. There is no X5 core: init reports the system web view in use.
package com.tencent.smtt.sdk;

import android.content.Context;

import com.tencent.smtt.utils.TbsLogClient;

public class QbSdk {

	public interface PreInitCallback {
		void onCoreInitFinished();

		void onViewInitFinished(boolean x5Loaded);
	}

	public static void setTbsLogClient(TbsLogClient client) {
	}

	public static void setTbsListener(TbsListener listener) {
	}

	public static void initX5Environment(Context context, PreInitCallback callback) {
		if (callback != null) {
			callback.onCoreInitFinished();
			callback.onViewInitFinished(false);
		}
	}
}
