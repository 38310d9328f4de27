// Stand-in for the Base64 helper of Huawei's demo app (com.huawei.gb.huawei): plain Base64.
package com.huawei.gb.huawei;

public class Base64Util {
	public static byte[] decode(String text) {
		return java.util.Base64.getMimeDecoder().decode(text);
	}

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
