package cn.draritro.control.login;

import android.util.Base64;

/** 密钥和签名的 Base64 文本 */
public class ByteCodec {

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}

	public static String encode(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
