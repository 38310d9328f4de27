package cn.draritro.commonsdk.impl;

import com.weibo.game.sdk.callback.SinaGameCallBack;

class WeiboPayCallback implements SinaGameCallBack {

	private final WeiboSdkImpl outer;

	WeiboPayCallback(WeiboSdkImpl weiboSdkImpl) {
		outer = weiboSdkImpl;
	}

	@Override
	public void onResult(int i, Object obj) {
		// Only 1 reports success 0. Results 0, 2, 3 and 4 report -2, and any other value sends
		// nothing.
		switch (i) {
		case 0:
		case 2:
			outer.callback.onPayFinish(-2);
			break;
		case 1:
			outer.callback.onPayFinish(0);
			break;
		case 3:
			outer.callback.onPayFinish(-2);
			break;
		case 4:
			outer.callback.onPayFinish(-2);
			break;

		default:
			break;
		}
	}

}
