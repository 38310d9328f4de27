// Stand-in for the Gionee (Amigo) game SDK (com.gionee.gamesdk): an order bean.
package com.gionee.gamesdk.floatwindow;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GameOrder {
	public String mOutOrderNo;
	public String mSubject;
	public String mTotalFee;
	public String mSubmitTime;

	public static String getSubmitTime() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}
}
