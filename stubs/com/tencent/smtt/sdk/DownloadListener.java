// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk): DownloadListener, as android.webkit.DownloadListener.
package com.tencent.smtt.sdk;

public interface DownloadListener {

	void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
