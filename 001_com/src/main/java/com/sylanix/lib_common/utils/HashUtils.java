/*
 * Computes a SHA-256 digest of a string as 64 lowercase hex characters; null or empty input yields
 * null.
 */
package com.sylanix.lib_common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static String sha256(String password) {
        return digest(password, "SHA-256");
    }

    private static String digest(String password, String digest) {
        if (password != null && password.length() > 0) {
            StringBuffer hexString;
            try {
                MessageDigest md = MessageDigest.getInstance(digest);
                // getBytes() uses the platform default charset, so the same text gives the same
                // hash only where that charset matches.
                md.update(password.getBytes());
                byte[] messageDigest = md.digest();
                hexString = new StringBuffer();
                for (int i = 0; i < messageDigest.length; ++i) {
                    // & 255 turns the signed byte into 0 to 255, so -1 becomes "ff"; a single
                    // digit such as "a" is padded to "0a" below.
                    String shaHex = Integer.toHexString(messageDigest[i] & 255);
                    if (shaHex.length() == 1) {
                        hexString.append('0');
                    }
                    hexString.append(shaHex);
                }
            } catch (NoSuchAlgorithmException ex) {
                ex.printStackTrace();
                return null;
            }
            return hexString.toString();

        } else {
            return null;
        }
    }
}
