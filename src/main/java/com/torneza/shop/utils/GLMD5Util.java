/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.torneza.shop.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GLMD5Util {

    /**
     * 字符串的MD5，小写十六进制
     */
    public static String getStringMD5(String str) {
        try {
            // A null str throws NullPointerException here, in getBytes.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0–255, and %02x keeps the leading
                // zero, so the byte 0x0a becomes "0a" and not "a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }

}
