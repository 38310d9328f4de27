// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk): core download/install listener (the stand-in never downloads a core).
package com.tencent.smtt.sdk;

public interface TbsListener {

	void onDownloadFinish(int code);

	void onInstallFinish(int code);

	void onDownloadProgress(int progress);
}
