/*
 * Computes MD5 digests and writes them as lowercase hexadecimal, so a 16-byte digest becomes 32
 * characters. A checked failure during encoding or hashing returns an empty string instead of
 * throwing.
 */
package app.text.filter.util;

import com.google.common.base.Charsets;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * MD5摘要工具类
 */
public class Md5Util {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 输入串的 MD5
     */
    public static String md5(final String input) {
        try {
            // Only UnsupportedEncodingException is caught here, so a null input string throws.
            return md5(input.getBytes(Charsets.UTF_8.name()));
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * 字节序列的 MD5
     */
    public static String md5(final byte[] in) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(in);
            return toHex(md.digest());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 转换字节数组为十六进制字符串
     */
    public static String toHex(final byte[] bytes) {
        return toHex(bytes, 0, bytes.length);
    }

    public static String toHex(
            final byte[] bytes, final int offset, final int length) {
        final StringBuilder out = new StringBuilder(2 * length);
        for (int i = offset; i < offset + length; i++) {
            // Masking with 0xF0 before the shift keeps the index from 0 to 15 even for negative
            // bytes. For example, byte -1 gives 0xF0 >> 4 = 15 ('f'), and the low mask also gives
            // 15, so the result is "ff".
            final char h = HEX_DIGITS[(0x00F0 & bytes[i]) >> 4];
            final char l = HEX_DIGITS[0x000F & bytes[i]];
            out.append(h).append(l);
        }
        return out.toString();
    }
}
