package cn.draritro.sdk.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * 悬浮球图标（触摸事件中调用performClick）
 */
public class CustomImageView extends ImageView {

	public CustomImageView(Context context) {
		super(context);
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}
}
