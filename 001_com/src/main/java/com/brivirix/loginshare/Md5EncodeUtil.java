/*
 * Turns a string into its MD5 digest written as hexadecimal text.
 */
package com.brivirix.loginshare;

import java.security.MessageDigest;

public class Md5EncodeUtil {
    /** MD5 of the UTF-8 bytes, as 32 lowercase hex digits. */
    public static String getMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives a value from 0 to 255, so byte -1 becomes "ff"; 16 bytes make 32
                // digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Null input ends here too.
            throw new IllegalStateException(e);
        }
    }
}
