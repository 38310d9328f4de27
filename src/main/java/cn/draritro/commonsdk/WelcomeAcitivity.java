package cn.draritro.commonsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Splash. The common SDK's initWelcomeActivity(this, callback) calls setView with the logo's
 * animation when the manifest asks for a logo (3KWAN_HasLogo); the callback says when it is over.
 */
public class WelcomeAcitivity extends Activity {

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
