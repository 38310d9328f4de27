/*
 * Runs 9 s after OrderTask starts; if no result has been posted yet, it sends -1 to
 * getOrderHandler.
 */
package cn.draritro.control;

import java.util.TimerTask;

class OrderTimeoutTask extends TimerTask {
	final OrderTask task;

	OrderTimeoutTask(OrderTask orderTask) {
		this.task = orderTask;
	}

	@Override
	public void run() {
		if (!this.task.impl.isSendOrder)
			this.task.impl.getOrderHandler
					.sendEmptyMessage(-1);
	}
}
