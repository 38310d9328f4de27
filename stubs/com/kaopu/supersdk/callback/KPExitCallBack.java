// Stand-in for the Kaopu super SDK (com.kaopu.supersdk): exit dialog result callback.
package com.kaopu.supersdk.callback;

public interface KPExitCallBack {
	void exitSuccess();
}
