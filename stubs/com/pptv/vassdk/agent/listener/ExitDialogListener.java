// Stand-in for the PPTV game SDK (com.pptv.vassdk): exit dialog listener.
package com.pptv.vassdk.agent.listener;

public interface ExitDialogListener {
	void onExit();

	void onContinue();
}
