/*
 * Shows a notification on/off toggle as an image button whose icon reflects the current state. On
 * creation it reads the saved state from DeviceInfo. Each tap on the button or its surrounding
 * layout flips the state, swaps the icon and saves the new value.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.draritro.sdk.util.DeviceInfo;

public class NoticeView extends RelativeLayout implements
		android.view.View.OnClickListener {

	ImageButton noticeView;
	boolean state;
	private RelativeLayout rl_notice;

	private Drawable noticeImageOn;

	private Drawable noticeImageOff;

	/**
	 * 构建视图
	 * 
	 * @param context
	 * @param attrs
	 */
	public NoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NoticeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public NoticeView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// The layout, ids and drawables are all resolved by resource name from the context's
		// package.
		LayoutInflater.from(getContext()).inflate(
				getResources().getIdentifier("kkk_hint_notify", "layout",
						getContext().getPackageName()), this);

		noticeView = (ImageButton) findViewById(getResources().getIdentifier(
				"ib_notice", "id", getContext().getPackageName()));
		rl_notice = (RelativeLayout) findViewById(getResources().getIdentifier(
				"rl_notice", "id", getContext().getPackageName()));
		noticeView.setOnClickListener(this);
		rl_notice.setOnClickListener(this);

		noticeImageOn = context.getResources().getDrawable(
				getResources().getIdentifier("kkk_voice_on", "drawable",
						context.getPackageName()));
		noticeImageOff = context.getResources().getDrawable(
				getResources().getIdentifier("kkk_voice_off", "drawable",
						context.getPackageName()));

		state = DeviceInfo.isNoticeEnabled(context);
		// The first refresh also writes the stored state back unchanged.
		refreshBindView(state);
	}

	/**
	 * Sets the icon for the given state and saves that state through DeviceInfo.
	 */
	private void refreshBindView(boolean state) {

		if (state) {
			noticeView.setImageDrawable(noticeImageOn);
			DeviceInfo.setNoticeState(getContext(), true);
		} else {
			noticeView.setImageDrawable(noticeImageOff);
			DeviceInfo.setNoticeState(getContext(), false);
		}
	}

	@Override
	public void onClick(View v) {
		// Taps on either the button or its enclosing layout toggle the state.
		if (v == noticeView || rl_notice == v) {
			if (state) {
				state = false;
				refreshBindView(state);
			} else {
				state = true;
				refreshBindView(state);
			}
		}
	}
}
