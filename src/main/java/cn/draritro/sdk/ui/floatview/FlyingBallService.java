/*
 * Bound service that owns at most one FloatView and hands itself to FloatBallManager through
 * FlyingBallBinder. Each public method checks for a null controller before passing the call on, so
 * calls made before init or after destroyBall do nothing. Several names map onto different
 * FloatView calls: hideBall docks the view, collapseBall hides it, and resetBall hides its dot.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class FlyingBallService extends Service {
	private FloatView ballController = null;

	public class FlyingBallBinder extends Binder {
		/**
		 * Returns the enclosing service, which lets the in-process manager call it directly after
		 * casting the binder.
		 */
		FlyingBallService getService() {
			return FlyingBallService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new FlyingBallBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the view when the service ends, even if destroyBall was never called.
		destroyBall();
	}

	public void init(Activity mainActivity, Context context) {
		// A second init keeps the existing view and ignores the new activity and context.
		if (ballController==null) {
			ballController = new FloatView(mainActivity, context);
		}
	}
	
	public void showRedDots(boolean displayTweetRedDot,boolean displayPackageRedDot){
		if (ballController != null) {
			ballController.showRedDot(displayTweetRedDot, displayPackageRedDot);
		}
	}
	
	
	/**
	 * 仅仅展示小球
	 */
	public void showBall() {
		if (ballController != null) {
			ballController.show();
		}
	}

	public void hideRedDots(boolean hideTweetRedDot,boolean hidePackageRedDot) {
		if (ballController!=null) {
			ballController.setDotState(hideTweetRedDot, hidePackageRedDot);
		}
	}
	/**
	 * 隐藏小球
	 */
	public void hideBall() {
		if (ballController != null) {
			ballController.dismissAndDock();
		}
	}

	public void collapseBall() {
		if (ballController != null) {
			ballController.hide();
		}
	}

	public void destroyBall() {
		if (ballController != null) {
			ballController.release();
			// Clearing the field makes repeated destroyBall calls, including the one from
			// onDestroy, do nothing.
			ballController = null;
		}
	}
	
	public void resetBall() {
		if (ballController!=null) {
			ballController.hideDot();
		}
	}
}
