package cn.draritro.sdk.ui;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 个人中心内嵌网页
 */
public class WebViewPage extends FrameLayout {

	public ProgressWebView webView;
	private Activity activity;

	public WebViewPage(Activity activity) {
		super(activity);
		this.activity = activity;
		webView = new ProgressWebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setTitleTextView(TextView textView) {
		webView.setTitle(textView);
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}
}
