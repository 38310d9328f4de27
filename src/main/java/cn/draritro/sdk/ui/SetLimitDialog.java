package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.util.ResourceUtil;

/**
 * 自定义充值限额输入对话框
 */
public class SetLimitDialog extends Dialog {

	private TextView titleView;
	private TextView actionView;
	private EditText limitView;

	public SetLimitDialog(Context context) {
		super(context, ResourceUtil.getResourceId(context, "style", "kkk_gift_dialog"));
		setContentView(ResourceUtil.getResourceId(context, "layout", "kkk_set_limit_dialog"));
		titleView = (TextView) findViewById(ResourceUtil.getResourceId(context, "id", "tv_title"));
		actionView = (TextView) findViewById(ResourceUtil.getResourceId(context, "id", "tv_action"));
		limitView = (EditText) findViewById(ResourceUtil.getResourceId(context, "id", "kkk_et_limit"));
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setAction(String action) {
		actionView.setText(action);
	}

	public void setActionClick(View.OnClickListener listener) {
		actionView.setOnClickListener(listener);
	}

	public String getLimit() {
		return limitView.getText().toString().trim();
	}
}
