// Stand-in for the Tencent X5 web view (com.tencent.smtt.utils): log client; writes nothing.
package com.tencent.smtt.utils;

import android.content.Context;

public class TbsLogClient {

	public TbsLogClient(Context context) {
	}

	public void writeLogToDisk() {
	}
}
