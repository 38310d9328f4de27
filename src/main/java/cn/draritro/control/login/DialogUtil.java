package cn.draritro.control.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class DialogUtil {

	/** 加载对话框，返回时已显示 */
	public static Dialog createLoadingDialog(Activity activity, String msg) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}
}
