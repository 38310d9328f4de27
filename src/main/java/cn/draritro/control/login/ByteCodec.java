package cn.draritro.control.login;

import android.util.Base64;

/** Base64 text of keys and signatures. */
public class ByteCodec {

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}

	public static String encode(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
