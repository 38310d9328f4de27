// Stand-in for the 3K charge plugin app (package cn.kkk5.charge.widget, activity cn.draritro.sdk.ChargeAcitivity), which
// SdkApiImpl starts with the order's extras: billing. It answers "not paid" unless a test switched standin.Billing.paying on,
// by the plugin's broadcast cn.draritro.sdk.pay.action (extra result: 0 paid, -1 not), and closes.
package cn.draritro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.Billing;

public class ChargeAcitivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean paid = Billing.paying && getIntent().getIntExtra("fee", 0) > 0;
		sendBroadcast(new Intent("cn.draritro.sdk.pay.action").putExtra("result", paid ? 0 : -1));
		finish();
	}
}
