package com.cn.elvanor.weight;

import java.io.UnsupportedEncodingException;

/**
 * Pinyin initials of a Chinese text, one letter for each character: a common hanzi (GB2312 level 1,
 * which is ordered by pinyin) gives the first letter of its reading, a Latin letter stays itself
 * (upper case), anything else gives '#'. For example "上海" gives "SH".
 */
public class PinyinUtils {

    // GB2312 codes (high byte * 256 + low byte) where the readings starting with each letter begin.
    private static final int[] LETTER_START = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
            'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    // End of level 1 (the last code of 'Z').
    private static final int LEVEL_ONE_END = 0xD7F9;

    public static String getPingYin(String inputString) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < inputString.length(); i++) {
            sb.append(getFirstLetter(inputString.charAt(i)));
        }
        return sb.toString();
    }

    private static char getFirstLetter(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return '#';
        }
        if (bytes.length != 2) {
            return '#';
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < LETTER_START[0] || code > LEVEL_ONE_END) {
            return '#';
        }
        for (int i = LETTER_START.length - 1; i >= 0; i--) {
            if (code >= LETTER_START[i]) {
                return LETTERS[i];
            }
        }
        return '#';
    }
}
