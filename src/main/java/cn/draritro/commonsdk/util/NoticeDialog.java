/*
 * Builds a text notice dialog from the kkk_commonsdk_dialog layout: a title, a body and one action
 * button, plus a two-button bottom row and a close icon that are hidden until asked for. The
 * static factory fills in the title and content. It then wires the action either to open the jump
 * URL ("查看详情") or, when there is no URL, to the given listener or a plain dismiss ("我知道了"). init
 * runs in the constructor and must finish before any setter, because every setter writes to a view
 * it looked up. The back key is swallowed, so only the buttons or an explicit dismiss close the
 * dialog.
 */
package cn.draritro.commonsdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.draritro.commonsdk.GmPageActivity;

public class NoticeDialog extends Dialog {
	private LinearLayout llActionView;
	private ImageView closeView;
	public TextView tvTitleView;
	public TextView tvContentView;
	public TextView tvActionView;

	/**
	 * Left and right buttons of the alternate bottom row; they appear only after showBottomAction.
	 */
	public TextView bottomLeftView;
	public TextView bottomRightView;

	public static Dialog newNoticeDialog(final Context context, final String noticeJumpUrl, String title, String content, View.OnClickListener onClickListener, final String url_type) {
		final NoticeDialog dialog = new NoticeDialog(context);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);

		dialog.setTitle(title);
		dialog.setContent(content);
		// With a URL the action button opens it, and the caller's onClickListener is not used.
		if (!TextUtils.isEmpty(noticeJumpUrl)){
			dialog.setUrl(context, noticeJumpUrl, url_type);
		}else {
			dialog.setAction("我知道了");
			// Without a listener the button just dismisses the dialog; a listener passed in by the
			// caller must dismiss the dialog itself if it should close.
			if (null == onClickListener) onClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dialog.isShowing()){
						dialog.dismiss();
					}
				}
			};
			dialog.setActionClick(onClickListener);
		}


		return dialog;
	}

	public NoticeDialog(Context context) {
		super(context);
		init(context);
	}

	public void init(Context context) {
		getWindow()
				.setBackgroundDrawable(new BitmapDrawable());
		// Must precede setContentView, since window features cannot be requested after content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Layout and ids are looked up by name in the host package. An unknown name gives id 0, so
		// findViewById returns null and the first use of that field fails.
		setContentView(context.getResources().getIdentifier("kkk_commonsdk_dialog", "layout", context.getPackageName()));

		tvTitleView = (TextView) findViewById(context.getResources().getIdentifier("kkk_commonsdk_tv_title","id", context.getPackageName()));
		tvContentView = (TextView) findViewById(context.getResources().getIdentifier("kkk_commonsdk_tv_content","id", context.getPackageName()));
		tvActionView = (TextView) findViewById(context.getResources().getIdentifier("kkk_commonsdk_tv_action","id", context.getPackageName()));
		closeView = (ImageView) findViewById(context.getResources().getIdentifier("kkk_commonsdk_iv_close","id", context.getPackageName()));
		llActionView = (LinearLayout) findViewById(context.getResources().getIdentifier("kkk_commonsdk_ll_action","id", context.getPackageName()));
		bottomLeftView = (TextView)findViewById(context.getResources().getIdentifier("kkk_commonsdk_tv_left","id", context.getPackageName()));
		bottomRightView = (TextView)findViewById(context.getResources().getIdentifier("kkk_commonsdk_tv_right","id", context.getPackageName()));


		// The close icon starts hidden; showCloseImage reveals it.
		closeView.setVisibility(View.GONE);
		setCanceledOnTouchOutside(false);
		// Returning true for KEYCODE_BACK consumes the key, so back presses never cancel the
		// dialog even with setCancelable(true). All other keys fall through to default handling.
		setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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

	public void setTitle(String title){
		tvTitleView.setText(title);
	}

	public void setContent(String content){
		tvContentView.setText(content);
	}

	public void setAction(String val){
		tvActionView.setText(val);
	}


	public void setAction(String val,String val2){
		bottomLeftView.setText(val);
		bottomRightView.setText(val2);
	}

	public void showCloseImage(){
		closeView.setVisibility(View.VISIBLE);
	}
	/**
	 * Swaps the single action button for the two-button row; use it together with
	 * setAction(String,String) and setBottomActionClick.
	 */
	public void showBottomAction(){
		tvActionView.setVisibility(View.GONE);
		llActionView.setVisibility(View.VISIBLE);
	}

	public void setActionClick(View.OnClickListener onClickListener){

		tvActionView.setOnClickListener(onClickListener);
	}

	public void setBottomActionClick(View.OnClickListener leftClick,View.OnClickListener rightClick){
		bottomLeftView.setOnClickListener(leftClick);
		bottomRightView.setOnClickListener(rightClick);
	}


	public void setUrl(final Context context, final String noticeJumpUrl, final String url_type){
		// This overwrites any action text set earlier, and the listener below replaces any earlier
		// click listener.
		setAction("查看详情");

		setActionClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NoticeDialog.this.isShowing()){
                	NoticeDialog.this.dismiss();
                }
                if (!TextUtils.isEmpty(noticeJumpUrl)) {
                    // Routing works as in the image notice: "1" opens the URL in an external
                    // viewer, and other values open GmPageActivity with the "gm_url" extra if the
                    // manifest declares it.
                    if (url_type.equals("1")) {
                        Uri uri = Uri.parse(noticeJumpUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, GmPageActivity.class);
                        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
                        if (resolveInfoList.size() == 0) {
                            ToastUtil.toastInfo(context, "GmPageActivity未配置");
                            return;
                        }
                        intent.putExtra("gm_url", noticeJumpUrl);
                        context.startActivity(intent);
                    }
                }
            }
        });

	}
}
