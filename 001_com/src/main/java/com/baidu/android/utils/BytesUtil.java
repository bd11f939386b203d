/*
 * Converts between primitive values or arrays and byte arrays in big-endian order, most
 * significant byte first, so intToBytes and bytesToInts invert each other, as do the two short
 * converters. The array decoders return null for null input or for a length that is not a multiple
 * of the element size.
 */
package com.baidu.android.utils;

/**
 * Bytes转换工具。
 */
public class BytesUtil {

    public static int[] bytesToInts(byte[] intBytes) {
        if (intBytes == null) {
            return null;
        }

        int intCount = intBytes.length;
        // A length such as 6 bytes returns null rather than decoding a partial int.
        if (intCount % 4 != 0) {
            return null;
        }

        intCount = intCount / 4;
        int[] ints = new int[intCount];
        for (int i = 0; i < intCount; i++) {
            for (int j = 0; j < 4; j++) {
                // Each byte is masked to 0..255 before shifting so its sign cannot spill into
                // higher bits, and j=0 lands in bits 24-31; for example, bytes 00 00 01 02 give
                // 258.
                ints[i] += (intBytes[i * 4 + j] & 0xFF) << (8 * (4 - 1 - j));
            }
        }

        return ints;
    }

    public static short[] bytesToShorts(byte[] shortBytes) {
        if (shortBytes == null) {
            return null;
        }

        int shortCount = shortBytes.length;
        if (shortCount % 2 != 0) {
            return null;
        }

        shortCount = shortCount / 2;
        short[] shorts = new short[shortCount];
        for (int i = 0; i < shortCount; i++) {
            for (int j = 0; j < 2; j++) {
                // The compound assignment narrows the int sum back to short, so bytes FF FE give
                // -256 after the first step and -2 after the second.
                shorts[i] += (shortBytes[i * 2 + j] & 0xFF) << (8 * (2 - 1 - j));
            }
        }

        return shorts;
    }

    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        for (int i = 0; i < 4; i++) {
            src[i] = (byte) (value >> (8 * (4 - 1 - i)));
        }

        return src;
    }

    public static byte[] intsToBytes(int[] ints) {
        if (ints == null) {
            return null;
        }

        int intCount = ints.length;
        byte[] bytes = new byte[intCount * 4];

        for (int i = 0; i < intCount; i++) {
            for (int j = 0; j < 4; j++) {
                bytes[4 * i + j] = (byte) (ints[i] >> (8 * (4 - 1 - j)));
            }
        }

        return bytes;
    }

    public static byte[] longToBytes(long src) {
        byte[] rets = new byte[8];

        for (int i = 0; i < rets.length; i++) {
            // The (byte) cast keeps only the low 8 bits of each shift, so rets[0] holds bits 56-63
            // and rets[7] holds bits 0-7.
            rets[i] = (byte) (src >> (8 * (8 - 1 - i)));
        }

        return rets;
    }

    public static byte[] shortToBytes(short value) {
        byte[] src = new byte[2];
        for (int i = 0; i < 2; i++) {
            src[i] = (byte) (value >> (8 * (2 - 1 - i)));
        }

        return src;
    }

    public static byte[] shortsToBytes(short[] shorts) {
        if (shorts == null) {
            return null;
        }

        int shortCount = shorts.length;
        byte[] bytes = new byte[shortCount * 2];

        for (int i = 0; i < shortCount; i++) {
            for (int j = 0; j < 2; j++) {
                bytes[2 * i + j] = (byte) (shorts[i] >> (8 * (2 - 1 - j)));
            }
        }

        return bytes;
    }

}
