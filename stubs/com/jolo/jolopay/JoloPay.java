// Stand-in for the Jolo (HTC) game SDK (com.jolo.jolopay): the pay result callback.
package com.jolo.jolopay;

import android.content.Intent;

public class JoloPay {
	public interface onPayResult {
		void onPay(int resultCode, Intent data);
	}
}
