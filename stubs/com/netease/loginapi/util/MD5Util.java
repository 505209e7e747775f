// Stands in for the URS login SDK's MD5Util (not served).
package com.netease.loginapi.util;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * Lowercase hex MD5 of the UTF-8 text.
     */
    public static String convertToMd5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
