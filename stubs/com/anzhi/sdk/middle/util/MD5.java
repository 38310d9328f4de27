// Stand-in for the Anzhi game SDK (com.anzhi.sdk.middle): MD5 of a string as lower-case hex.
package com.anzhi.sdk.middle.util;

import java.security.MessageDigest;

public class MD5 {
	public static String encodeToString(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
