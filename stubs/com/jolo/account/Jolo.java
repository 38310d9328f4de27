// Stand-in for the Jolo (HTC) game SDK (com.jolo.account): the account result callback.
package com.jolo.account;

import android.content.Intent;

public class Jolo {
	public interface onAccountResult {
		void onAccount(int resultCode, Intent data);
	}
}
