// Stand-in for the 37wan game SDK (com.sqwan.msdk): callback interface.
package com.sqwan.msdk.api;

import android.os.Bundle;

public interface SQResultListener {
	void onSuccess(Bundle bundle);
	void onFailture(int code, String msg);
}
