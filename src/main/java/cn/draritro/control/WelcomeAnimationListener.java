package cn.draritro.control;

import android.view.animation.Animation;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.KKKCallback;

/** Ends the splash logo: the game goes on when the animation is over. */
class WelcomeAnimationListener implements Animation.AnimationListener {

	final KKKCallback callback;

	/** impl: the common SDK showing the splash */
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
