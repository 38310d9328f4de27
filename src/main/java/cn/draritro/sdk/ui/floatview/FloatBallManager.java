/*
 * Keeps one shared manager that starts and binds the floating-ball service, then passes ball and
 * red-dot commands to it once the service is bound. start stores the activity and context, then
 * starts and binds the service. When the binding callback fires, the manager takes the service
 * from the binder and initialises it with those stored values. Before that callback runs, and
 * after a disconnect, every forwarding method does nothing because ballService is null. destroy
 * removes the ball, unbinds, stops the service and clears the shared instance.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class FloatBallManager {

	private static FloatBallManager instance = null;
	private FlyingBallService ballService = null;
	private Context context = null;
	private Activity activity = null;
	private Intent serviceIntent = null;

	public static FloatBallManager getInstance() {
		if (instance == null) {
			synchronized (FloatBallManager.class) {
				instance = new FloatBallManager();
			}
		}
		return instance;
	}

	private FloatBallManager() {
	}

	/**
	 * init reads the activity and context fields when the connection arrives, so it uses whatever
	 * the latest start call stored.
	 */
	private ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			ballService = ((FlyingBallService.FlyingBallBinder) service)
					.getService();
			ballService.init(activity, context);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			ballService = null;
		}
	};

	/**
	 * 开启服务
	 */
	public void start(Activity activity, Context context) {
		this.context = context;
		this.activity = activity;
		// Once a service is bound, later start calls only overwrite the stored activity and
		// context, and these never reach the service, because init runs only on connect.
		if (ballService == null) {
			synchronized (FloatBallManager.class) {
				serviceIntent = new Intent(this.context,
						FlyingBallService.class);
				this.context.startService(serviceIntent);
				this.context.bindService(serviceIntent, connection,
						Context.BIND_AUTO_CREATE);
			}
		}
	}
	
	/**
	 * 展示红点
	 * @param displayTweetRedDot
	 * @param displayPackageRedDot
	 */
	public void showRedDots(boolean displayTweetRedDot,boolean displayPackageRedDot){
		if (ballService != null) {
			ballService.showRedDots(displayTweetRedDot, displayPackageRedDot);
		}
	}
	
	/**
	 * 展示小球
	 */
	public void showBall() {
		if (ballService != null) {
			ballService.showBall();
		}
	}

	public void hideRedDots(boolean hideTweetRedDot,boolean hidePackageRedDot) {
		if (ballService!=null) {
			ballService.hideRedDots(hideTweetRedDot, hidePackageRedDot);
		}
	}
	/**
	 * 隐藏小球
	 */
	public void hideBall() {
		if (ballService != null) {
			ballService.hideBall();
		}
	}

	public void collapseBall() {
		if (ballService != null) {
			ballService.collapseBall();
		}
	}

	public void destroy() {
		if (ballService != null) {
			ballService.destroyBall();
			// The service was both started and bound, so unbinding alone would leave it running;
			// stopService ends it.
			context.unbindService(connection);
			context.stopService(serviceIntent);
			instance = null;
		}
	}

	/**
	 * restore ball's status
	 */
	public void resetBall() {
		if (ballService!=null) {
			ballService.resetBall();
		}
	}
}
