package cn.draritro.control;

import android.view.View;

class NoticeDismissListener implements View.OnClickListener {
	final InitTask task;

	NoticeDismissListener(InitTask paramInitTask) {
		this.task = paramInitTask;
	}

	@Override
	public void onClick(View paramView) {
		this.task.impl.noticeDialog.dismiss();
		this.task.impl.mActivity.finish();
		System.exit(0);
	}
}
