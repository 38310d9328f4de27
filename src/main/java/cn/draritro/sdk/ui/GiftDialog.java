package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.draritro.sdk.util.ResourceUtil;

/**
 * 礼包码对话框
 */
public class GiftDialog extends Dialog {

	public TextView giftCodeView;
	private TextView titleView;
	private TextView contentView;
	private TextView closeView;

	public GiftDialog(Context context) {
		super(context, ResourceUtil.getResourceId(context, "style", "kkk_gift_dialog"));
		setContentView(ResourceUtil.getResourceId(context, "layout", "kkk_dialog_gift"));
		giftCodeView = (TextView) findViewById(ResourceUtil.getResourceId(context, "id", "gift_code"));
		titleView = (TextView) findViewById(ResourceUtil.getResourceId(context, "id", "tv_title"));
		contentView = (TextView) findViewById(ResourceUtil.getResourceId(context, "id", "tv_content"));
		closeView = (TextView) findViewById(ResourceUtil.getResourceId(context, "id", "copy_code"));
	}

	public void setCopyCodeClick(View.OnClickListener listener) {
		closeView.setOnClickListener(listener);
	}

	public void setCode(String code) {
		giftCodeView.setText(code);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	public void setCloseText(String text) {
		closeView.setText(text);
	}
}
