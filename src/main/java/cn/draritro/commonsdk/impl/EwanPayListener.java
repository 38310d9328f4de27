/*
 * Reports Ewan pay results to the ImplCallback: complete gives 0, and both cancel and failure give
 * -2.
 */
package cn.draritro.commonsdk.impl;

import cn.ewan.supersdk.open.SuperPayListener;

class EwanPayListener implements SuperPayListener {
	final EwanImpl owner;

	EwanPayListener(EwanImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete() {
		owner.callback.onPayFinish(0);
	}

	@Override
	public void onCancel() {
		owner.callback.onPayFinish(-2);
	}

	@Override
	public void onFail(String result) {
		// The failure text is not passed on, so the game cannot tell failure from cancel.
		owner.callback.onPayFinish(-2);
	}

}
