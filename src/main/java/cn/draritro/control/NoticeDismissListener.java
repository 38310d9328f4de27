/*
 * Button handler for the maintenance notice: it dismisses the dialog, finishes the activity and
 * ends the process with System.exit(0).
 */
package cn.draritro.control;

import android.view.View;

class NoticeDismissListener implements View.OnClickListener {
	final InitTask task;

	NoticeDismissListener(InitTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View view) {
		this.task.impl.noticeDialog.dismiss();
		this.task.impl.mActivity.finish();
		System.exit(0);
	}
}
