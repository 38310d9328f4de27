// Stand-in for the Anzhi game SDK (com.anzhi.sdk.middle): plain Base64 text of bytes.
package com.anzhi.sdk.middle.util;

public class Base64 {
	public static String encodeToString(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
