// Stand-in for the Meizu game SDK (com.meizu.gamesdk): pay result (0 = paid, 2 = cancelled).
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {
	void onPayResult(int code, Bundle info, String msg);
}
