package cn.draritro.sdk.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 用户名输入框显示转换：只改变显示，不改变文本内容（全角字母显示为半角）
 */
public class MaskTransformation extends ReplacementTransformationMethod {

    private static final char[] ORIGINAL = "ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ".toCharArray();
    private static final char[] REPLACEMENT = "abcdefghijklmnopqrstuvwxyz".toCharArray();

    @Override
    protected char[] getOriginal() {
        return ORIGINAL;
    }

    @Override
    protected char[] getReplacement() {
        return REPLACEMENT;
    }
}
