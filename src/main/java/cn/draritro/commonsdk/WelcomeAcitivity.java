package cn.draritro.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.control.CommonSdkMangerImpl;

/**
 * Splash. The common SDK's initWelcomeActivity(this, callback) calls setView with the logo's
 * animation when the manifest asks for a logo (3KWAN_HasLogo); the callback says when it is over, and the game's
 * (launch) activity follows.
 */
public class WelcomeAcitivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonSdkMangerImpl.getInstance().initWelcomeActivity(this, new KKKCallback() {
			@Override
			public void onSuccess(String result) {
				Intent game = getPackageManager().getLaunchIntentForPackage(getPackageName());
				startActivity(game);
				finish();
			}

			@Override
			public void onFailure(String result, int code) {
			}
		});
	}

	/** shows the default logo and plays the animation on it */
	public void setView(Animation animation) {
		ImageView logo = new ImageView(this);
		logo.setBackgroundColor(Color.WHITE);
		logo.setScaleType(ImageView.ScaleType.CENTER);
		int id = getResources().getIdentifier("kkk_logo", "drawable", getPackageName());
		if (id != 0) {
			logo.setImageResource(id);
		}
		setContentView(logo);
		logo.startAnimation(animation);
	}
}
