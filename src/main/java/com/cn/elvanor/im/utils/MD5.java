/*
 * Hashes text with MD5 and returns the 16 digest bytes as hexadecimal. If the algorithm or the
 * UTF-8 charset is not available, it logs the error and returns an empty string.
 */
package com.cn.elvanor.im.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * MD5 of the UTF-8 bytes of the text, as 32 lower-case hex digits.
     */
    public static String md5Password(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString
                // gives "ff" instead of "ffffffff".
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                // Values below 16, such as 0x0a, give one digit ("a"). The added zero keeps every
                // byte at two digits, so a result is 32 characters.
                if (str.length() == 1) {
                    sb.append("0");
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
