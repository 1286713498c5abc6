/*
 * getFirstLetter tries three sources for the first character in turn: the local tables, then
 * pinyin4j, then the character itself. Only the first character of the text is ever examined.
 */
package com.renveto.ui.city;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转拼音首字母。LookupTable 按 (字符 - 0x4E00) 给出 PinyinTable 中拼音的下标，
 * 只收了 0x4E00 起的 5120 个汉字；表外的汉字由 pinyin4j 给出，都没有的字符原样返回。
 */
public class PinyinUtil {

    private static final int FIRST_HANZI = 0x4E00;

    /**
     * 取第一个字的拼音首字母（大写），例如 "北京" 得 "B"。英文字母转成大写，
     * 表和 pinyin4j 都没有的字符原样返回（不会匹配 A-Z）。
     */
    public static String getFirstLetter(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        char c = text.charAt(0);
        int index = c - FIRST_HANZI;
        // The range check keeps the lookup inside the table, and a zero entry counts as no entry.
        if (index >= 0 && index < LookupTable.values.length && LookupTable.values[index] > 0) {
            return PinyinTable.getSyllable(LookupTable.values[index]).substring(0, 1).toUpperCase();
        }
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            return pinyin[0].substring(0, 1).toUpperCase();
        }
        // Example: for "abc" the index is negative and pinyin4j gives no reading, so the result is
        // "A".
        return String.valueOf(c).toUpperCase();
    }
}
