// Stand-in for the Tencent X5 web view (com.tencent.smtt.export.external.interfaces): SslErrorHandler over android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public class SslErrorHandler {

	private final android.webkit.SslErrorHandler handler;

	public SslErrorHandler(android.webkit.SslErrorHandler handler) {
		this.handler = handler;
	}

	public void cancel() {
		handler.cancel();
	}
}
