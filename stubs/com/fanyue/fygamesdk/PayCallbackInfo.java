// Stand-in for the Fanyue game SDK (com.fanyue.fygamesdk): pay result posted to the game's Handler (statusCode 0 = paid).
package com.fanyue.fygamesdk;

public class PayCallbackInfo {
	public int statusCode;

	@Override
	public String toString() {
		return "PayCallbackInfo{statusCode=" + statusCode + "}";
	}
}
