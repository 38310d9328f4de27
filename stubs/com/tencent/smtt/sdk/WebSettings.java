// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk): WebSettings over android.webkit.WebSettings.
// App cache and plugin settings no longer exist in the system web view; those calls are accepted and ignored.
package com.tencent.smtt.sdk;

public class WebSettings {

	public enum LayoutAlgorithm {
		NORMAL, SINGLE_COLUMN, NARROW_COLUMNS
	}

	public enum PluginState {
		ON, ON_DEMAND, OFF
	}

	private final android.webkit.WebSettings s;

	WebSettings(android.webkit.WebSettings settings) {
		this.s = settings;
	}

	public void setAllowFileAccess(boolean b) {
		s.setAllowFileAccess(b);
	}

	public void setLayoutAlgorithm(LayoutAlgorithm l) {
		s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name()));
	}

	public void setSupportZoom(boolean b) {
		s.setSupportZoom(b);
	}

	public void setSaveFormData(boolean b) {
		s.setSaveFormData(b);
	}

	public void setSavePassword(boolean b) {
		s.setSavePassword(b);
	}

	public void setBuiltInZoomControls(boolean b) {
		s.setBuiltInZoomControls(b);
	}

	public void setUseWideViewPort(boolean b) {
		s.setUseWideViewPort(b);
	}

	public void setSupportMultipleWindows(boolean b) {
		s.setSupportMultipleWindows(b);
	}

	public void setAppCacheEnabled(boolean b) {
	}

	public void setAppCacheMaxSize(long size) {
	}

	public void setAppCachePath(String path) {
	}

	public void setDomStorageEnabled(boolean b) {
		s.setDomStorageEnabled(b);
	}

	public void setJavaScriptEnabled(boolean b) {
		s.setJavaScriptEnabled(b);
	}

	public void setGeolocationEnabled(boolean b) {
		s.setGeolocationEnabled(b);
	}

	public void setDatabasePath(String path) {
		s.setDatabasePath(path);
	}

	public void setGeolocationDatabasePath(String path) {
		s.setGeolocationDatabasePath(path);
	}

	public void setPluginState(PluginState state) {
	}
}
