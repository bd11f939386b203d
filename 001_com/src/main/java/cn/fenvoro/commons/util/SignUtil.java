package cn.fenvoro.commons.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtil {

    private SignUtil() {
    }

    /**
     * MD5 of the bytes as lower-case hex, the form package signatures are sent in.
     */
    public static String encode(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
