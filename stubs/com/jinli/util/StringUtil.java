// Stand-in for the Gionee (Jinli) SDK's string helper (com.jinli.util): a random nonce.
package com.jinli.util;

import java.util.UUID;

public class StringUtil {
	public static String randomStr() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
