/*
 * String helpers for sampling, reversing and masking an account name for display. sampleString and
 * reverseString return null on null input through their catch blocks, while maskAccount lets its
 * exceptions escape.
 */
package cn.draritro.sdk.util;

public class StringUtil2 {
    /**
     * 每隔3个字符取一个，最多取16个字符
     *
     * @param str
     * @return
     */
    public static String sampleString(String str) {
        String samStr = null;
        try {
            samStr = new String();
            int len = str.length();
            // Takes indices 0, 3, 6 and so on, and stops at 16 characters. For example, "abcdefgh"
            // gives "adg", and an empty string gives an empty result.
            for (int i = 0; i <= len - 1 && samStr.length() < 16; i += 3) {
                samStr += str.charAt(i);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            samStr = null;
        }
        return samStr;
    }

    /**
     * 反向字符串
     *
     * @param initStr
     * @return
     */
    public static String reverseString(String initStr) {
        String reverseInitStr = null;
        try {
            reverseInitStr = new String();
            int len = initStr.length();
            for (int i = 0; i < len; i++) {
                // Appends characters from the end backwards, e.g. "abc" gives "cba".
                reverseInitStr += initStr.charAt(len - 1 - i);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            reverseInitStr = null;
        }
        return reverseInitStr;

    }
    /**

     * 将帐号进行处理显示在ui
     *
     * @param allAcount
     * @return
     */
    public static String maskAccount(String allAcount) {
        String account = new String(allAcount);

        // Requires an '@'. Without one, reading index 1 throws ArrayIndexOutOfBoundsException.
        // Only the text between the first and second '@' is kept as the domain part.
        String acountStr = account.split("@")[0];
        String other = account.split("@")[1];

        // The part before '@' needs at least two characters, or substring throws.
        String firstStr = acountStr.substring(0, 2);
        String endStr = acountStr.substring((acountStr.length() - 2),
                acountStr.length());

        Logger2.log("account " + acountStr + "" + firstStr + ""
                + endStr);

        if (acountStr.length() > 4) {
            account = firstStr + "******" + endStr + "@" + other;
        }
        return account;
    }

}
