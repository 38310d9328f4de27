package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.draritro.sdk.util.ResourceUtil;

/**
 * 插件更新对话框（带下载进度）
 */
public class UpdateDialog extends Dialog {

	public View button;
	public ProgressBar progressBar;

	public UpdateDialog(Context context, String title, String content) {
		super(context, ResourceUtil.getResourceId(context, "style", "KKKDialog"));
		setContentView(ResourceUtil.getResourceId(context, "layout", "kkk_notice_action"));
		((TextView) findViewById(ResourceUtil.getResourceId(context, "id", "kkk_notice_action_title"))).setText(title);
		((TextView) findViewById(ResourceUtil.getResourceId(context, "id", "kkk_notice_action_content"))).setText(content);
		button = findViewById(ResourceUtil.getResourceId(context, "id", "kkk_notice_action_ok_ll"));
		progressBar = (ProgressBar) findViewById(ResourceUtil.getResourceId(context, "id", "kkk_notice_action_progress"));
		progressBar.setMax(100);
	}

	public void setProgress(int progress) {
		progressBar.setProgress(progress);
	}

	public void setBtOnclickListener(View.OnClickListener listener) {
		findViewById(ResourceUtil.getResourceId(getContext(), "id", "kkk_notice_action_ok")).setOnClickListener(listener);
	}
}
