// Stand-in for the Lenovo game SDK (com.lenovo.lsf.gamesdk): pay result.
package com.lenovo.lsf.gamesdk;

public interface IPayResult {
	void onPayResult(int resultCode, String signValue, String resultInfo);
}
