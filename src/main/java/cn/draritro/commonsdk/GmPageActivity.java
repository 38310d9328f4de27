package cn.draritro.commonsdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.draritro.commonsdk.util.Logger;

/** 显示 extra "gm_url" 给出的网页（客服、公告、绑定手机） */
public class GmPageActivity extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("kkk_common_webview_page", "layout", getPackageName()));
		webView = (WebView) findViewById(getResources().getIdentifier("webview", "id", getPackageName()));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("gm_url");
		Logger.d("gm_url=" + url);
		if (TextUtils.isEmpty(url)) {
			finish();
			return;
		}
		webView.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}
}
