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
 * 闪屏。manifest 配置了 3KWAN_HasLogo 时，通用SDK的 initWelcomeActivity 调用 setView 播放logo动画；
 * 回调表示闪屏结束，随后启动游戏界面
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

	/** 显示默认logo并播放动画 */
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
