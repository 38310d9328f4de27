package cn.draritro.control;

import android.view.animation.Animation;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.KKKCallback;

/** 闪屏logo动画结束后游戏继续 */
class WelcomeAnimationListener implements Animation.AnimationListener {

	final KKKCallback callback;

	/** impl：显示闪屏的渠道SDK */
	WelcomeAnimationListener(CommonInterface impl, KKKCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		callback.onSuccess(null);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
