/*
 * Hosts one web page inside an activity. onCreate reads the "webview_url" extra and builds the
 * window with its back, close and title views. initProgressWebView then creates the web view,
 * applies its settings, and loads either the page or an offline message. The view client keeps
 * http and https navigation inside the web view and sends tel, weixin and alipays links to other
 * apps, while the chrome client shortens page titles and opens a file chooser. Chooser callbacks
 * wait in fields until onActivityResult answers them, and the back key and back button step back
 * through web history before closing.
 */
package cn.draritro.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.api.JavaScriptImp;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.ui.ProgressWebView;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.ToastUtil2;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 内置网页页面activity
 */
@SuppressLint("SetJavaScriptEnabled")
@TargetApi(11)
public class WebviewPageActivity extends Activity {
	/**
	 * Created only in initProgressWebView, so it stays null when onCreate ends early for an empty
	 * URL; doFinish, onActivityResult and onDestroy each check for that.
	 */
	private ProgressWebView progressWebView;
	private String url;
	/**
	 * Becomes true whenever the launching intent carries an "isWebPay" extra, whatever its value.
	 */
	private boolean isWebPay;
	private TextView titleView;
	/**
	 * Pending callback for the single-URI chooser; set when the chooser opens and cleared once
	 * onActivityResult answers it.
	 */
	public ValueCallback<Uri> mUploadMessage;
	/**
	 * These are request codes that onActivityResult uses to tell which stored chooser callback to
	 * answer.
	 */
	public final static int FILECHOOSER_RESULTCODE = 1;
	public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
	public ValueCallback<Uri[]> mUploadMessageForAndroid5;
	protected ValueCallback<Uri> uploadFile;
	/**
	 * Holds the optional "extend" extra from the launching intent and stays null when that extra
	 * is absent.
	 */
	public String extend;

	/**
	 * 返回键是否可以退出(如果网页可以返回则不退出activity)
	 */
	private void doFinish() {
		// Each back press undoes one page navigation, and the activity closes only when no history
		// is left or the web view was never built.
		if (progressWebView != null) {
			if (progressWebView.canGoBack()) {
				progressWebView.goBack();
			} else {
				finish();
			}

		} else {
			finish();
		}
	}

	/**
	 * 初始化webview
	 */
	@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
	private void initProgressWebView(Context mContext) {
		progressWebView = new ProgressWebView(this);
		progressWebView.setProgressBarVisible(false);
		progressWebView.setVerticalScrollBarEnabled(true);
		progressWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Exposes a JavaScriptImp bound to this activity to page scripts under the global name
		// "KKKSDK".
		progressWebView.addJavascriptInterface(new JavaScriptImp(this),
				"KKKSDK");
		// The layout must already be set, because the new view is added to the
		// kkk_webview_container frame from that layout.
		FrameLayout webviewContainer = (FrameLayout) findViewById(ResourceUtil
						.getResourceId(this, "id", "kkk_webview_container"));
		webviewContainer.addView(progressWebView);
		WebSettings progressSettings = progressWebView.getSettings();
		progressSettings.setAllowFileAccess(true);
		progressSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		progressSettings.setSupportZoom(true);
		progressSettings.setSaveFormData(true);
		progressSettings.setSavePassword(true);
		progressSettings.setBuiltInZoomControls(false);
		progressSettings.setUseWideViewPort(true);
		progressSettings.setSupportMultipleWindows(false);
		progressSettings.setAppCacheEnabled(true);
		progressSettings.setDomStorageEnabled(true);
		progressSettings.setJavaScriptEnabled(true);
		progressSettings.setGeolocationEnabled(true);
		progressSettings.setAppCacheMaxSize(Long.MAX_VALUE);
		// Cache, database and geolocation data go to private per-app directories that getDir
		// creates on demand with mode 0.
		progressSettings.setAppCachePath(getDir("appcache", 0).getPath());
		progressSettings.setDatabasePath(getDir("databases", 0).getPath());
		progressSettings
				.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
		progressSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().sync();

		// 判断网络
		if (ApiClient.isNetworkAvailable(this)) {
			progressWebView.loadUrl(url);
		} else {
			// When offline, a short inline HTML message replaces the URL.
			progressWebView.loadData("网络异常,请检查重试", "text/html; charset=UTF-8", null);
		}
		progressWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			/**
			 * 当接收到https证书验证错误时回调
			 */
			@Override
			public void onReceivedSslError(WebView webView,
					SslErrorHandler sslErrorHandler, SslError sslError) {
				// 证书校验失败时取消加载
				sslErrorHandler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true means this method handled the URL itself; returning false lets
				// the web view load it normally.
				boolean ret = true;
				WebView.HitTestResult hitTestResult = view.getHitTestResult();
				Logger2.log("url = " + url);
				Uri uri = Uri.parse(url);
				// tel, weixin and alipays links go to the else branch and are handed to an
				// external app; any other scheme is checked as a possible web link.
				if (!"tel".equals(uri.getScheme()) && !"weixin".equals(uri.getScheme()) && !"alipays".equals(uri.getScheme())) {
					// Schemes that are neither listed above nor http or https keep ret true, so
					// the web view neither loads them nor passes them on.
					if (url.startsWith("http:") || url.startsWith("https:")) {
						ret = false;
						// With history present and a known hit type, the URL is loaded explicitly
						// and reported as handled. A URL with UNKNOWN_TYPE, or any URL on the
						// first page, falls through with ret false, and the web view loads it
						// itself.
						if (view.canGoBack()) {
							if (hitTestResult != null
									&& hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
								// 加载的url是H5中有href链接的url
								view.loadUrl(url);
								ret = true;
							}
						}
					}
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(uri);
					// The intent is started only when some activity can resolve it. When none can,
					// only the weixin scheme shows a toast and closes this page.
					if(intent.resolveActivity(getPackageManager()) != null) {
						WebviewPageActivity.this.startActivity(intent);
					}else {
						Logger2.log("package not exists");
						if("weixin".equals(uri.getScheme())) {
							ToastUtil2.showToast(WebviewPageActivity.this, "请安装微信客户端后再使用");
							WebviewPageActivity.this.finish();
						}
					}

				}
				return ret;
			}
		});
		progressWebView.setWebChromeClient(new WebChromeClient() {

			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
			}

			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// 判断网络
				if (!ApiClient.isNetworkAvailable(view.getContext())) {
					titleView.setText("网络异常");
				} else {
					if (titleView != null) {
						if (!TextUtils.isEmpty(view.getTitle())) {
							String name = view.getTitle();
							String substring = null;
							// Titles longer than 10 characters become their first 10 characters
							// plus "...", so a 14-character title shows 10 characters and an
							// ellipsis. A title of exactly "weixin" is then swapped for a fixed
							// label.
							if (name.length() > 10) {
								substring = name.substring(0, 10) + "...";
							} else {
								substring = name;
							}
							
							substring = "weixin".equals(substring) ? "微信" : substring;
							titleView.setText(substring);
						}
					}
				}
			}

			// android 5.0 later
			// file chooser
			@Override
			public boolean onShowFileChooser(WebView webView,
					ValueCallback<Uri[]> filePathCallback,
					WebChromeClient.FileChooserParams fileChooserParams) {
				// Returning true takes over the request, so the stored callback must later be
				// answered in onActivityResult.
				openFileChooserImplForAndroid5(filePathCallback);
				return true;
			}

			// android 5.0 以下
			@Override
			public void openFileChooser(ValueCallback<Uri> valueCallback,
					String acceptType, String capture) {
				// Older web views call this entry point instead of onShowFileChooser; the accept
				// type and capture hints are ignored and every file type is offered.
				openFileChooserImpl(valueCallback);
			}
		});
	}

	/**
	 * 小于5.0的文件上传
	 */
	private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
		Logger2.log("open FileChooser");
		// Stored so onActivityResult can pass the picked URI back to the page.
		mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("*/*");
		startActivityForResult(
				Intent.createChooser(i, "File Chooser"),
				FILECHOOSER_RESULTCODE);
	}

	/**
	 * Android 5.0 上传文件
	 */
	private void openFileChooserImplForAndroid5(
			ValueCallback<Uri[]> uploadMsg) {
		Logger2.log("open FileChooser For Android5");
		mUploadMessageForAndroid5 = uploadMsg;
		Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
		contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
		contentSelectionIntent.setType("*/*");
		// Wraps the content request in an explicit ACTION_CHOOSER intent so the user picks from a
		// titled app chooser.
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
		startActivityForResult(
				chooserIntent,
				FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		Logger2.log("webview onActivityResult");
		if (progressWebView == null) {
			return;
		}

		// 版本号小于5.0
		if (requestCode == FILECHOOSER_RESULTCODE) {
			Logger2.log("onActivityResult FILECHOOSER_RESULTCODE");
			if (null == mUploadMessage) {
				return;
			}
			Uri result = null;
			// A cancelled pick or a missing intent gives a null URI, which is still delivered so
			// the page's file input finishes waiting.
			if (intent != null && resultCode == Activity.RESULT_OK) {
				result = intent.getData();
			}
			// set the file path to the webview
			mUploadMessage.onReceiveValue(result);
			// Cleared so that a later result with the same request code returns early.
			mUploadMessage = null;
		} else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) { // 版本号大于5.0
			Logger2.log("onActivityResult FILECHOOSER_RESULTCODE_FOR_ANDROID_5");
			if (null == mUploadMessageForAndroid5) {
				return;
			}
			Uri result = null;
			if (intent != null && resultCode == Activity.RESULT_OK) {
				result = intent.getData();
			}
			// The array callback receives an empty array rather than null when nothing was picked,
			// for example after RESULT_CANCELED.
			if (result != null) {
				mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
			} else {
				mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
			}
			mUploadMessageForAndroid5 = null;
		}
	}

	/**
	 * 窗口关闭
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isWebPay&&KkkService.commonCallBack!=null) {
			Logger2.log("web pay page closed");
		}
		// Releases the web view; this is skipped when onCreate closed early and the view was never
		// built.
		if (progressWebView != null) {
			progressWebView.destroy();
		}
	}

	/**
	 * 屏幕返回键监听,退出界面
	 */
	@Override
	public void onBackPressed() {
		doFinish();
	}

	/**
	 * 创建activity事件处理
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		url = getIntent().getStringExtra("webview_url");
		// An absent or empty URL shows a toast and closes at once, before any layout is set, so no
		// views or web view exist afterward.
		if (TextUtils.isEmpty(url)) {
			ToastUtil2.showToast(this, "url为空");
			finish();
		} else {
			if(getIntent().hasExtra("extend")) {
				extend = getIntent().getStringExtra("extend");
			}
			Logger2.log(url);
			if(getIntent().hasExtra("isWebPay")) {
				isWebPay = true;
			}
			try {
				// Hardware acceleration is requested only from API 11, where the flag exists; any
				// failure is only printed.
				if (Build.VERSION.SDK_INT >= 11) {
					getWindow()
							.setFlags(
									WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
									WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 设置无标题
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(ResourceUtil.getResourceId(this, "layout",
					"kkk_webview_page"));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// 监听返回键
			Button back = (Button) findViewById(ResourceUtil.getResourceId(
					this, "id", "kkk_webview_back"));
			back.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					doFinish();
				}
			});
			// titleView is assigned before initProgressWebView, whose title callback writes into
			// it.
			titleView = (TextView) findViewById(ResourceUtil.getResourceId(
					this, "id", "kkk_webview_title"));
			// 设置关闭按钮
			ImageView close = (ImageView) findViewById(ResourceUtil
					.getResourceId(this, "id", "kkk_close"));
			// Unlike the back button, the close icon ends the activity directly and ignores web
			// history.
			close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					WebviewPageActivity.this.finish();
				}
			});
			// 初始化webview
			initProgressWebView(WebviewPageActivity.this);
		}
	}
}
