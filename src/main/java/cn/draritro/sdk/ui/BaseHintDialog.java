/*
 * A modal hint dialog whose style, layout and views are looked up by name at run time through
 * getIdentifier in packageContext's package. Resources therefore resolve in whatever package that
 * context belongs to. The constructors run init before any setter can be called. The dialog offers
 * either one centred action or, after showBottomAction, a two-button bottom row. Neither the back
 * key nor an outside touch closes it, and the close icon stays hidden until showCloseImage.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseHintDialog extends Dialog {

	public TextView tvTitleView;
	public TextView tvContentView;
	public TextView tvActionView;
	private ImageView closeView;
	private LinearLayout llActionView;
	public TextView bottomLeftView;
	public TextView bottomRightView;

	/**
	 * The first context hosts the dialog and packageContext supplies its resources; the
	 * one-argument constructor uses the same context for both.
	 */
	public BaseHintDialog(Context context, Context packageContext) {
		super(context, packageContext.getResources().getIdentifier(
				"kkk_gift_dialog", "style", packageContext.getPackageName()));
		init(packageContext);
	}

	public BaseHintDialog(Context context) {
		this(context, context);
	}

	/**
	 * If a name is absent from the package, getIdentifier yields 0 and the matching view is null.
	 */
	public void init(Context packageContext) {
		setContentView(packageContext.getResources().getIdentifier(
				"kkk_base_dialog", "layout", packageContext.getPackageName()));
		tvTitleView = (TextView) findViewById(packageContext.getResources()
				.getIdentifier("tv_title", "id", packageContext.getPackageName()));
		tvContentView = (TextView) findViewById(packageContext.getResources()
				.getIdentifier("tv_content", "id", packageContext.getPackageName()));
		tvActionView = (TextView) findViewById(packageContext.getResources()
				.getIdentifier("tv_action", "id", packageContext.getPackageName()));
		closeView = (ImageView) findViewById(packageContext.getResources()
				.getIdentifier("iv_close", "id", packageContext.getPackageName()));
		llActionView = (LinearLayout) findViewById(packageContext.getResources()
				.getIdentifier("ll_action", "id", packageContext.getPackageName()));
		bottomLeftView = (TextView) findViewById(packageContext.getResources()
				.getIdentifier("tv_left", "id", packageContext.getPackageName()));
		bottomRightView = (TextView) findViewById(packageContext.getResources()
				.getIdentifier("tv_right", "id", packageContext.getPackageName()));
		// The close icon starts hidden; showCloseImage is the only way to make it visible.
		closeView.setVisibility(View.GONE);
		setCanceledOnTouchOutside(false);
		// Swallow the back key so the dialog cannot be dismissed with it
		setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Returning true consumes both the down and up events of the back key; every other
				// key passes through.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setAction(String action) {
		tvActionView.setText(action);
	}

	/**
	 * Only sets the texts; the bottom row stays hidden until showBottomAction is called.
	 */
	public void setAction(String bottomLeft, String bottomRight) {
		bottomLeftView.setText(bottomLeft);
		bottomRightView.setText(bottomRight);
	}

	public void setActionClick(View.OnClickListener clickListener) {
		tvActionView.setOnClickListener(clickListener);
	}

	public void setBottomActionClick(View.OnClickListener clickListener1, View.OnClickListener clickListener2) {
		bottomLeftView.setOnClickListener(clickListener1);
		bottomRightView.setOnClickListener(clickListener2);
	}

	public void setContent(String content) {
		tvContentView.setText(content);
	}

	public void setTitle(String title) {
		tvTitleView.setText(title);
	}

	/**
	 * Swaps the single action button for the two-button row, used by the two-button showDialog
	 * overload.
	 */
	public void showBottomAction() {
		tvActionView.setVisibility(View.GONE);
		llActionView.setVisibility(View.VISIBLE);
	}

	public void showCloseImage() {
		closeView.setVisibility(View.VISIBLE);
	}

}
