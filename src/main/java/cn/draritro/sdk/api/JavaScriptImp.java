package cn.draritro.sdk.api;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.WebviewPageActivity;

/**
 * 提供给H5页面调用的接口（KKKSDK）
 */
public class JavaScriptImp {

	private Activity activity;

	public JavaScriptImp(Activity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void closeWebView() {
		activity.finish();
	}

	// 实名认证结果：status 1 成功
	@JavascriptInterface
	public void realNameResult(int status, int age) {
		boolean ok = status == 1;
		if (KkkService.mSession != null && ok) {
			KkkService.mSession.realNameStatus = status;
			KkkService.mSession.age = age;
		}
		if (activity instanceof WebviewPageActivity
				&& "2".equals(((WebviewPageActivity) activity).extend)) {
			// 登录界面随登录一起上报
			activity.setResult(ok ? 2 : 5);
			activity.finish();
		} else if (ok && KkkService.commonCallBack != null) {
			KkkService.commonCallBack.realNameOnFinish(age);
		}
	}
}
