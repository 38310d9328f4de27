/*
 * Turns the Lewan exit dialog's three button callbacks into exit results on the owner's
 * sdkCallBack: only onExit reports code 0, while onCancer and onmore both report -1.
 */
package cn.draritro.commonsdk.impl;

import com.lewanduo.sdk.util.PromptManager;

class ExitClickCallback
implements PromptManager.ExitClickListener
{
	final LewanSdkImpl owner;
	
	ExitClickCallback(LewanSdkImpl owner) {
		this.owner = owner;
	}

	public void onCancer()
	{
		owner.sdkCallBack.exitViewOnFinish("继续游戏", -1);
	}

	public void onExit()
	{
		owner.sdkCallBack.exitViewOnFinish("游戏退出", 0);
	}

	public void onmore()
	{
		owner.sdkCallBack.exitViewOnFinish("继续游戏", -1);
	}
}
