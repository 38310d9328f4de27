/*
 * Shows a draggable floating ball over an activity's window, snaps it to the left or right edge,
 * and opens a popup menu or a single menu entry when it is tapped. The constructor loads the
 * drawables, builds the window parameters and views, and adds the view to the window hidden, so
 * nothing appears until show() is called. A Timer posts messages to a main-thread Handler that
 * first changes the ball's look after 5 seconds and then docks it as a narrow edge tab after 10
 * seconds. Touch handling cancels those tasks and reschedules them on release. The dot and menu
 * badges are driven from outside through showRedDot, setDotState and hideDot, and release() saves
 * the position for the next instance.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.entry.MenuItem;
import cn.draritro.sdk.ui.CustomImageView;
import cn.draritro.sdk.util.DensityUtil;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.SoundPlayer;
import cn.draritro.sdk.util.SpHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FloatView extends FrameLayout implements View.OnTouchListener {

	private Context context;
	private Activity activity;
	private FrameLayout frame;
	private int screenWidth;
	private int screenHeight;
	private PopupWindow menuPopup;
	private FloatMenuPanel menuView;

	private FloatViewContainer container;
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;

	/**
	 * These sizes are static, so all instances share them, and each constructor recomputes them
	 * from its own context's density.
	 */
	private static int containerHeight;
	private static int containerWidth;
	private static int iconHeight;
	private static int iconWidth;
	private static int touchIconHeight;
	private static int touchIconWidth;

	private static int dotHeight;
	private static int dotWidth;

	private float touchDownX;
	private float touchDownY;

	/**
	 * onRightSide is the side the ball is on now; wasOnRightSide is the side the container gravity
	 * was last set for, so updateGravity runs only when the side actually changes.
	 */
	private boolean onRightSide = false;
	private boolean wasOnRightSide = false;
	/**
	 * Only setModes changes these two flags, and it always sets them to opposite values. iconMode
	 * means the full-size ball; menuMode means the docked half tab. Both stay false until show(),
	 * so refreshIcon and the handler do nothing before then.
	 */
	private boolean iconMode = false;
	private boolean menuMode = false;

	private CustomImageView iconView;
	private ImageView dotView;

	private Drawable iconDefault;
	private Drawable iconDefaultHalf;
	private Drawable iconTouch;
	private Drawable iconHideLeft;
	private Drawable iconHideRight;
	private Drawable dotRed;
	private Drawable dotRedTrans;

	private AnimationDrawable fullAnim;
	private AnimationDrawable hideLeftAnim;
	private AnimationDrawable hideRightAnim;

	/**
	 * Window alpha values: applyDrawables sets them to 0.7 and 1.0, while loadAnimDrawables sets
	 * both to 1.0.
	 */
	private float idleAlpha;
	private float activeAlpha;

	private boolean dragged = false;
	private boolean menuShowing;

	private Timer timer;
	private TimerTask fadeTask;
	private TimerTask dockTask;

	/**
	 * Created on the constructing thread, so the TimerTasks, which run on the Timer's background
	 * thread, send messages here and the view and window changes happen on that thread. Both cases
	 * do nothing unless the ball is in iconMode.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1: {
					if (iconMode) {
						dotView.setImageDrawable(dotRedTrans);
						iconView.setImageDrawable(iconDefaultHalf);
						windowParams.alpha = activeAlpha;
						windowManager.updateViewLayout(FloatView.this, windowParams);
					}
				}
					break;
				// Docking: switches to menuMode, so refreshIcon shows the narrow edge tab. After
				// this iconMode is false, so later ticks of either repeating task do nothing until
				// the mode is set back.
				case 2: {
					if (iconMode) {
						setModes(true, false);
						refreshIcon();
					}
				}
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * The order matters. Sizes must exist before initViews lays out the icon and dot, and
	 * initWindowParams must run first because initViews reads windowManager and onRightSide. The
	 * timer is created last, so scheduleTimers must not run before construction finishes.
	 */
	public FloatView(final Activity activity, Context context) {
		super(context);

		this.context = context;
		this.activity = activity;

		containerHeight = dpToPx(context, 45);
		containerWidth = dpToPx(context, 45);
		iconHeight = dpToPx(context, 38);
		iconWidth = dpToPx(context, 38);
		touchIconHeight = dpToPx(context, 45);
		touchIconWidth = dpToPx(context, 23);

		dotHeight = dpToPx(context, 10);
		dotWidth = dpToPx(context, 10);

		applyDrawables(this.context);

		initWindowParams();
		initViews();

		addView(container);
		windowManager.addView(this, windowParams);

		timer = new Timer();
	}

	/**
	 * Rounds to the nearest pixel; for example, with density 2.75, 45 dp gives 123.75 + 0.5 =
	 * 124.25, which truncates to 124.
	 */
	private int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/**
	 * Restores the static drawables and drops any animated ones, stopping them first if they are
	 * running, so the next loadAnimDrawables call reloads fresh copies.
	 */
	private void applyDrawables(Context context) {
		idleAlpha = 0.7f;
		activeAlpha = 1.0f;

		iconDefault = ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_float_view_icon_default"));
		iconDefaultHalf = ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_float_view_icon_default_half"));
		iconTouch = ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_float_view_icon_touch"));
		iconHideLeft = ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_float_view_icon_hide_left"));
		iconHideRight = ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_float_view_icon_hide_right"));
		dotRed = ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_dot_red"));
		dotRedTrans = ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_dot_red_trans"));
		if (fullAnim != null) {
			if (fullAnim.isRunning()) {
				fullAnim.stop();
			}
			fullAnim = null;
		}
		if (hideLeftAnim != null) {
			if (hideLeftAnim.isRunning()) {
				hideLeftAnim.stop();
			}
			hideLeftAnim = null;
		}
		if (hideRightAnim != null) {
			if (hideRightAnim.isRunning()) {
				hideRightAnim.stop();
			}
			hideRightAnim = null;
		}
	}

	/**
	 * Swaps the animated drawables in for the default, half and touch icons, and for both hide
	 * icons. The two dot drawables become the same red dot, so the faded dot state in handler case
	 * 1 no longer looks different.
	 */
	private void loadAnimDrawables(Context context) {
		idleAlpha = 1.0f;
		activeAlpha = 1.0f;

		if (fullAnim == null)
			fullAnim = (AnimationDrawable) ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_float_view_full"));
		if (hideLeftAnim == null)
			hideLeftAnim = (AnimationDrawable) ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_float_view_hide_left"));
		if (hideRightAnim == null)
			hideRightAnim = (AnimationDrawable) ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_float_view_hide_right"));

		if (fullAnim != null) {
			iconDefault = fullAnim;
			iconDefaultHalf = fullAnim;
			iconTouch = fullAnim;
		}
		if (hideLeftAnim != null) {
			iconHideLeft = hideLeftAnim;
		}
		if (hideRightAnim != null) {
			iconHideRight = hideRightAnim;
		}

		dotRed = ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_dot_red"));
		dotRedTrans = ContextCompat.getDrawable(context, ResourceUtil.getId(context, "drawable", "kkk_dot_red"));

	}

	private void setModes(boolean menuMode, boolean iconMode) {
		this.menuMode = menuMode;
		this.iconMode = iconMode;
	}

	private void initWindowParams() {
		windowManager = activity.getWindowManager();

		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);

		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		windowParams = new WindowManager.LayoutParams();
		windowParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
		windowParams.format = PixelFormat.RGBA_8888;
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;

		// Position saved by release(): a stored x of 0 means the left edge, and any other value,
		// for example 1080, puts the ball at x = screenWidth on the right. A missing y defaults to
		// half the screen height.
		if (SpHelper.getInt(context, "widthPixels") == 0) {
			windowParams.x = 0;
		} else {
			windowParams.x = screenWidth;
			onRightSide = true;
			wasOnRightSide = true;
		}
		windowParams.y = SpHelper.getIntWithDefault(context, "heightPixels", screenHeight / 2);

		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}

	private void initViews() {
		if (null == container) {
			container = new FloatViewContainer(context);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(containerWidth, containerHeight);
			container.setLayoutParams(params);
		}

		if (null == frame) {
			frame = new FrameLayout(context);
			ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			frame.setLayoutParams(params);
		}

		if (null == iconView) {
			iconView = new CustomImageView(context);

			iconView.setLayoutParams(new FrameLayout.LayoutParams(iconWidth, iconHeight));
			iconView.setScaleType(ImageView.ScaleType.FIT_XY);
			iconView.setClickable(true);
			iconView.setOnTouchListener(this);
			iconView.setContentDescription("悬浮球");
		}
		// iconView is added before dotView, so the dot is drawn on top of the icon inside the
		// frame.
		frame.addView(iconView);

		if (null == dotView) {
			dotView = new ImageView(context);
			layoutDotRight();
			dotView.setScaleType(ImageView.ScaleType.FIT_XY);
			dotView.setClickable(false);
		}
		frame.addView(dotView);

		menuView = new FloatMenuPanel(context);
		menuPopup = new PopupWindow(activity);
		menuPopup.setContentView(menuView.rootView);
		menuPopup.setWidth(DensityUtil.dpToPx(context, 224));
		menuPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		menuPopup.setFocusable(true);
		// A background is set together with outside-touchable so that a tap outside the popup
		// dismisses it.
		menuPopup.setBackgroundDrawable(new ColorDrawable());
		menuPopup.setOutsideTouchable(true);
		// The timers are paused while the menu is open, because scheduleTimers does nothing while
		// menuShowing is true. Dismissing the popup clears the flag and restarts them.
		menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				menuShowing = false;
				scheduleTimers();
			}
		});

		updateGravity();

		container.addView(frame);

		// The view is already in the window but stays GONE until show().
		setVisibility(GONE);
	}

	/**
	 * Old tasks are cancelled first so that repeated calls never leave two sets of tasks running,
	 * and fresh TimerTask objects are built because a cancelled task cannot be scheduled again.
	 * Nothing is scheduled unless the ball is in iconMode.
	 */
	private void scheduleTimers() {
		if (!menuShowing) {
			if (fadeTask != null) {
				try {
					fadeTask.cancel();
					fadeTask = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (dockTask != null) {
				try {
					dockTask.cancel();
					dockTask = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			fadeTask = new TimerTask() {
				@Override
				public void run() {
					Message msg = handler.obtainMessage();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			};
			dockTask = new TimerTask() {
				@Override
				public void run() {
					Message msg = handler.obtainMessage();
					msg.what = 2;
					handler.sendMessage(msg);
				}
			};

			if (iconMode) {
				timer.schedule(fadeTask, 5000, 3000);// 5秒钟透明,每隔3秒执行
				timer.schedule(dockTask, 10000, 3000);// 10秒钟停靠,每隔3秒执行
			}
		}
	}

	/**
	 * Cancels only the tasks; the Timer itself stays usable for the next scheduleTimers call.
	 */
	private void cancelTimers() {
		if (fadeTask != null) {
			fadeTask.cancel();
			fadeTask = null;
		}
		if (dockTask != null) {
			dockTask.cancel();
			dockTask = null;
		}
	}

	private void removeFromWindow() {
		try {
			windowManager.removeView(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Increments a tap counter whose key ends in 1 when the dot is visible and 0 when it is not.
	 * It then either runs the single-entry shortcut or toggles the popup menu.
	 */
	private void toggleMenu() {
		int count = SpHelper.getInt(context, "log_0_" + (dotView.getVisibility() == View.VISIBLE ? 1 : 0));
		SpHelper.putInt(context, "log_0_" + (dotView.getVisibility() == View.VISIBLE ? 1 : 0), count + 1);
		if (!handleEntryTap()) {
			if (menuPopup.isShowing()) {
				menuPopup.dismiss();
				menuShowing = false;
			} else {
				int location[] = new int[2];
				container.getLocationOnScreen(location);

				// The menu is measured with unspecified specs so that its natural size is known
				// before it is shown.
				int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				menuView.rootView.measure(widthMeasureSpec, heightMeasureSpec);
				int voffset = menuView.rootView.getMeasuredHeight() - container.getHeight();

				int xpos = 0;
				// Centres the menu vertically on the ball. For example, a 300 px menu beside a 124
				// px container gives voffset 176, so the menu's top sits 88 px above the
				// container's top.
				int ypos = location[1] - voffset / 2;
				if (onRightSide) {
					// Places the menu 45 dp, the container width, in from the edge the ball is
					// docked to, so it opens beside the ball.
					xpos = screenWidth - menuView.rootView.getMeasuredWidth() - dpToPx(context, 45);
					menuPopup.showAtLocation(menuView.rootView, Gravity.NO_GRAVITY, xpos, ypos);
				} else {
					xpos = dpToPx(context, 45);
					menuPopup.showAtLocation(menuView.rootView, Gravity.NO_GRAVITY, xpos, ypos);
				}

				menuShowing = true;
			}
		}
	}

	/**
	 * Returns true only when the init result has exactly one top-level menu item; in that case it
	 * opens that item directly and no popup is shown. Types "1" to "4" open account pages 0, 3, 2
	 * and 1. Any other type opens a web page at the item's URL in a new task. A null init result
	 * or menu list returns false.
	 */
	private boolean handleEntryTap() {
		boolean flag = false;
		if (KkkService.initResult == null) {
		} else {
			List<MenuItem> topMenus = KkkService.initResult.getMenuList();
			if (topMenus != null && topMenus.size() != 0 && topMenus.size() <= 1) {
				MenuItem topMenu = topMenus.get(0);
				String type = topMenu.getType();
				if ("1".equals(type)) {
					AccountActivity.startAccountActivity(context, 0);
				} else if ("2".equals(type)) {
					AccountActivity.startAccountActivity(context, 3);
				} else if ("3".equals(type)) {
					AccountActivity.startAccountActivity(context, 2);
				} else if ("4".equals(type)) {
					AccountActivity.startAccountActivity(context, 1);
				} else {
					Intent intent = new Intent(context, WebviewPageActivity.class);
					intent.putExtra("flag", 1);
					intent.putExtra("webview_url", topMenu.getUrl());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * menuMode shows the 23×45 dp hide icon for the current edge, with the dot 10 dp down on the
	 * far side. iconMode shows the 38 dp icon with the dot 3 dp down, placed away from the edge.
	 * Each branch also pushes its alpha to the window.
	 */
	private void refreshIcon() {
		ViewGroup.LayoutParams iconLayoutParams = iconView.getLayoutParams();

		if (menuMode) {
			dotView.setImageDrawable(dotRedTrans);

			if (onRightSide) {
				iconView.setImageDrawable(iconHideRight);
				layoutDotLeftFar();
			} else {
				iconView.setImageDrawable(iconHideLeft);
				layoutDotRightFar();
			}
			iconLayoutParams.height = touchIconHeight;
			iconLayoutParams.width = touchIconWidth;
			iconView.setLayoutParams(iconLayoutParams);
			windowParams.alpha = activeAlpha;
			windowManager.updateViewLayout(this, windowParams);
		} else if (iconMode) {
			dotView.setImageDrawable(dotRed);
			if (onRightSide) {
				layoutDotLeft();
			} else {
				layoutDotRight();
			}
			iconLayoutParams.width = iconWidth;
			iconLayoutParams.height = iconHeight;
			iconView.setLayoutParams(iconLayoutParams);
			iconView.setImageDrawable(iconDefault);
			windowParams.alpha = idleAlpha;
			windowManager.updateViewLayout(this, windowParams);
		}
	}

	private void layoutDotLeft() {
		LayoutParams dotLayoutParams = new FrameLayout.LayoutParams(dotWidth, dotHeight);
		dotLayoutParams.gravity = Gravity.LEFT;
		dotLayoutParams.topMargin = dpToPx(context, 3);
		dotView.setLayoutParams(dotLayoutParams);
	}

	private void layoutDotRight() {
		LayoutParams dotLayoutParams = new FrameLayout.LayoutParams(dotWidth, dotHeight);
		dotLayoutParams.gravity = Gravity.RIGHT;
		dotLayoutParams.topMargin = dpToPx(context, 3);
		dotView.setLayoutParams(dotLayoutParams);
	}

	private void layoutDotLeftFar() {
		LayoutParams dotLayoutParams = new FrameLayout.LayoutParams(dotWidth, dotHeight);
		dotLayoutParams.gravity = Gravity.LEFT;
		dotLayoutParams.topMargin = dpToPx(context, 10);
		dotView.setLayoutParams(dotLayoutParams);
	}

	private void layoutDotRightFar() {
		LayoutParams dotLayoutParams = new FrameLayout.LayoutParams(dotWidth, dotHeight);
		dotLayoutParams.gravity = Gravity.RIGHT;
		dotLayoutParams.topMargin = dpToPx(context, 10);
		dotView.setLayoutParams(dotLayoutParams);
	}

	/**
	 * Aligns the icon frame inside the 45 dp container against the edge the ball sits on.
	 */
	private void updateGravity() {
		if (onRightSide) {
			container.setGravity(Gravity.RIGHT);
		} else {
			container.setGravity(Gravity.LEFT);
		}
	}

	public void show() {
		setVisibility(VISIBLE);
		setModes(false, true);
		refreshIcon();
		scheduleTimers();
	}

	/**
	 * The menu badges are updated even when both flags are false. While the ball is visible,
	 * show() runs and the sound plays whatever the flag values are.
	 */
	public void showRedDot(boolean urgent, boolean nonUrgent) {
		if (menuView != null) {
			if (urgent || nonUrgent) {
				loadAnimDrawables(context);
				dotView.setVisibility(View.VISIBLE);
			}
			menuView.updateRedDots(urgent, nonUrgent);
		}
		if (!isHidden()) {
			show();
			Logger2.log("红点更新声音提示");
			SoundPlayer mSoundPlayer = SoundPlayer.getInstance(context);
			mSoundPlayer.play(ResourceUtil.getId(context, "raw", "sound"));
		}
	}

	/**
	 * The dock message is only queued, not handled at once, so it docks the ball only if the ball
	 * is still in iconMode when the handler runs. Cancelling the timers afterwards keeps the ball
	 * docked until the next touch.
	 */
	public void dismissAndDock() {
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
			menuShowing = false;
		}

		Message msg = handler.obtainMessage();
		msg.what = 2;
		handler.sendMessage(msg);
		cancelTimers();
	}

	/**
	 * When both flags are false the dot is hidden and the static drawables come back; otherwise
	 * the animated drawables and the dot are shown.
	 */
	public void setDotState(boolean time, boolean message) {
		if (menuView != null) {
			if (!time && !message) {
				hideDot();
			} else {
				loadAnimDrawables(context);
				dotView.setVisibility(View.VISIBLE);
			}
			menuView.setTweetDotVisible(time);
			menuView.setPackageDotVisible(message);
		}
		if (!isHidden()) {
			show();
		}
	}

	public void hide() {
		setVisibility(GONE);
		cancelTimers();
	}

	public boolean isHidden() {
		return getVisibility() == View.GONE;
	}

	/**
	 * The position is saved before the view is removed. The timer is then cancelled and set to
	 * null, so scheduleTimers must not run on this instance afterwards.
	 */
	public void release() {
		SpHelper.putInt(context, "widthPixels", windowParams.x);
		SpHelper.putInt(context, "heightPixels", windowParams.y);
		removeFromWindow();
		cancelTimers();
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
	}

	public void hideDot() {
		applyDrawables(context);
		// INVISIBLE rather than GONE, so the dot keeps its place in the frame layout.
		dotView.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Reads the metrics again for the new orientation. A right-side ball moves to the new
		// screen width, while a left-side ball and the y position keep their values.
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);

		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		int x = windowParams.x;
		int y = windowParams.y;
		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_LANDSCAPE:
				if (onRightSide) {
					windowParams.x = screenWidth;
					windowParams.y = y;
				} else {
					windowParams.x = x;
					windowParams.y = y;
				}
				break;
			case Configuration.ORIENTATION_PORTRAIT:
				if (onRightSide) {
					windowParams.x = screenWidth;
					windowParams.y = y;
				} else {
					windowParams.x = x;
					windowParams.y = y;
				}
				break;
		}
		windowManager.updateViewLayout(FloatView.this, windowParams);
	}

	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		// Every touch event cancels the fade and dock tasks; ACTION_UP schedules them again in
		// iconMode.
		cancelTimers();

		final int x = (int) event.getRawX();
		final int y = (int) event.getRawY();

		switch (event.getAction()) {
			// Restores the full-size icon and the touch drawable at once, even from the docked
			// tab, and records the touch point in view coordinates so that the drag keeps it under
			// the finger.
			case MotionEvent.ACTION_DOWN: {
				touchDownX = event.getX();
				touchDownY = event.getY();
				dragged = false;
				dotView.setImageDrawable(dotRed);
				if (onRightSide) {
					layoutDotLeft();
				} else {
					layoutDotRight();
				}
				ViewGroup.LayoutParams iconLayoutParams = iconView.getLayoutParams();
				iconLayoutParams.width = iconWidth;
				iconLayoutParams.height = iconHeight;
				iconView.setImageDrawable(iconTouch);
				windowParams.alpha = idleAlpha;
				windowManager.updateViewLayout(this, windowParams);
			}
				break;
			case MotionEvent.ACTION_MOVE: {
				if (iconMode) {
					final float newTouchX = event.getX();
					final float newTouchY = event.getY();
					// A drag starts only after moving more than 10 px on either axis. The window's
					// top-left is the raw position minus the down offset; for example, rawX 500
					// with touchDownX 20 gives x 480.
					if (Math.abs(touchDownX - newTouchX) > 10.0f || Math.abs(touchDownY - newTouchY) > 10.0f) {
						dragged = true;
						windowParams.x = (int) (x - touchDownX);
						windowParams.y = (int) (y - touchDownY);
						windowManager.updateViewLayout(this, windowParams);

						if (menuPopup != null && menuPopup.isShowing()) {
							menuPopup.dismiss();
						}
					}
				}
			}
				break;
			case MotionEvent.ACTION_UP: {
				v.performClick();
				// The two conditions together cover every x, so the ball always snaps to an edge.
				// For example, with a width of 1080, x 600 goes to 1080 on the right and x 300
				// goes to 0 on the left.
				if (windowParams.x >= screenWidth / 2) {
					windowParams.x = screenWidth;
					onRightSide = true;
				} else if (windowParams.x < screenWidth / 2) {
					windowParams.x = 0;
					onRightSide = false;
				}
				windowManager.updateViewLayout(this, windowParams);

				// A tap without a drag toggles the menu exactly once, because the modes are always
				// opposite. From the docked tab, the ball first returns to iconMode and then the
				// menu toggles.
				if (iconMode && !dragged) {
					if (iconMode) {
						{
							toggleMenu();
						}
					}
				}
				if (!dragged && menuMode) {
					setModes(false, true);
					toggleMenu();
				}
				if (iconMode && dragged) {
					if (onRightSide != wasOnRightSide) {
						updateGravity();
						wasOnRightSide = onRightSide;
					}
				}
				// After either tap path the ball is in iconMode, so it is redrawn full size and
				// the timers restart. touchDownX and touchDownY are cleared so the next gesture
				// starts fresh.
				refreshIcon();
				if (iconMode) {
					scheduleTimers();
				}

				touchDownY = 0;
				touchDownX = 0;
			}
				break;
			default:
				break;
		}
		// Returns false so that the icon's own touch handling still runs after this listener.
		return false;
	}

	class FloatViewContainer extends LinearLayout {
		public FloatViewContainer(Context context) {
			super(context);
		}
	}
}
