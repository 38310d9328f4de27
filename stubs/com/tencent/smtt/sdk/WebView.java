// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk.WebView): like X5, a FrameLayout holding the page view,
// here Android's own android.webkit.WebView; the X5 clients get the system clients' calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebView extends FrameLayout {

	private final android.webkit.WebView web;

	public WebView(Context context) {
		this(context, null);
	}

	public WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		web = new android.webkit.WebView(context);
		addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public WebSettings getSettings() {
		return new WebSettings(web.getSettings());
	}

	public void setWebViewClient(final WebViewClient client) {
		web.setWebViewClient(new android.webkit.WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
				return client.shouldOverrideUrlLoading(WebView.this, url);
			}

			@Override
			public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
				client.onPageStarted(WebView.this, url, favicon);
			}

			@Override
			public void onPageFinished(android.webkit.WebView view, String url) {
				client.onPageFinished(WebView.this, url);
			}

			@Override
			public void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
				client.doUpdateVisitedHistory(WebView.this, url, isReload);
			}

			@Override
			public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler,
					android.net.http.SslError error) {
				client.onReceivedSslError(WebView.this, new SslErrorHandler(handler), new SslError(error));
			}
		});
	}

	public void setWebChromeClient(final WebChromeClient client) {
		web.setWebChromeClient(new android.webkit.WebChromeClient() {

			@Override
			public void onProgressChanged(android.webkit.WebView view, int newProgress) {
				client.onProgressChanged(WebView.this, newProgress);
			}

			@Override
			public void onReceivedTitle(android.webkit.WebView view, String title) {
				client.onReceivedTitle(WebView.this, title);
			}

			@Override
			public boolean onShowFileChooser(android.webkit.WebView view,
					final android.webkit.ValueCallback<Uri[]> callback, FileChooserParams params) {
				return client.onShowFileChooser(WebView.this, new ValueCallback<Uri[]>() {

					@Override
					public void onReceiveValue(Uri[] value) {
						callback.onReceiveValue(value);
					}
				}, null);
			}
		});
	}

	public void setDownloadListener(final DownloadListener listener) {
		web.setDownloadListener(new android.webkit.DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
			}
		});
	}

	public void addJavascriptInterface(Object object, String name) {
		web.addJavascriptInterface(object, name);
	}

	public void loadUrl(String url) {
		web.loadUrl(url);
	}

	public void loadData(String data, String mimeType, String encoding) {
		web.loadData(data, mimeType, encoding);
	}

	public boolean canGoBack() {
		return web.canGoBack();
	}

	public void goBack() {
		web.goBack();
	}

	public String getTitle() {
		return web.getTitle();
	}

	public HitTestResult getHitTestResult() {
		android.webkit.WebView.HitTestResult r = web.getHitTestResult();
		return r == null ? null : new HitTestResult(r.getType());
	}

	public void destroy() {
		web.destroy();
	}

	public static class HitTestResult {
		public static final int UNKNOWN_TYPE = android.webkit.WebView.HitTestResult.UNKNOWN_TYPE;

		private final int type;

		HitTestResult(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}
}
