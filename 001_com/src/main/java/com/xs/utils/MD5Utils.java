/*
 * Static helpers that hash files, streams and strings with MD5 or SHA-1 and return lower-case hex.
 * Failures are printed and turned into an empty string, or into null for getMd5ByFile and sha1,
 * instead of being thrown. The methods share no state: each creates its own MessageDigest and
 * closes any file or stream it reads.
 */
package com.xs.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private static final String TAG = "MD5Utils";

    /**
     * Each byte is widened to 0-255 and written as two hex digits. For example, -1 becomes 255 and
     * then "ff", and 10 becomes "0" plus "a".
     */
    private static String bytes2hex(byte[] bytes) {
        StringBuffer md5Str = new StringBuffer(bytes.length * 2);
        int digitalValue;
        for (int i = 0; i < bytes.length; i++) {
            digitalValue = bytes[i];
            if (digitalValue < 0) {
                digitalValue += 256;
            }
            if (digitalValue < 16) {
                md5Str.append("0");
            }
            md5Str.append(Integer.toHexString(digitalValue));
        }
        return md5Str.toString();
    }

    public static String getFileMD5(File file) {
        RandomAccessFile raf = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null or missing file gives an empty string rather than an exception.
            if (file == null) {
                return "";
            }
            if (!file.exists()) {
                return "";
            }
            raf = new RandomAccessFile(file, "r");
            // Reads in 2 KB chunks, so a large file is hashed without loading it whole.
            byte[] buf = new byte[2048];
            while (true) {
                int len = raf.read(buf);
                if (len == -1) {
                    break;
                }
                digest.update(buf, 0, len);
            }
            // Signum 1 keeps the digest positive. BigInteger drops leading zero digits, so a
            // digest starting with byte 0x0a prints 31 characters, and the loop pads it back to
            // 32.
            String md5HexStr = new BigInteger(1, digest.digest()).toString(16);
            while (md5HexStr.length() < 32) {
                md5HexStr = "0" + md5HexStr;
            }
            return md5HexStr;
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public static String getMD5ByInputStream(InputStream is) {
        if (is == null) {
            LocalLog.e(TAG, "zip InputStream is null");
            return "";
        }
        StringBuffer md5Str = new StringBuffer();
        try {
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                digest.update(buffer, 0, len);
            }
            for (byte bitmap : digest.digest()) {
                // Adding 256 makes every value three hex digits, from "100" to "1ff", and
                // substring(1) keeps the last two, so 0x05 becomes "05".
                md5Str.append(Integer.toString((bitmap & 255) + 256, 16).substring(1));
            }
        } catch (IOException e2) {
            // A read error leaves the buffer empty, so an empty string is returned.
            e2.printStackTrace();
        } catch (NoSuchAlgorithmException e3) {
            e3.printStackTrace();
        } finally {
            // The caller's stream is closed on every path, so it cannot be read again afterwards.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return md5Str.toString();
    }

    private static String getMd5ByFile(File file) throws FileNotFoundException {
        FileInputStream in = new FileInputStream(file);
        try {
            // Maps the whole file read-only and feeds the buffer to the digest in a single update.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            String value = bi.toString(16);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static String getStrMD5(String str) {
        // Null and empty input both return an empty string without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        Log.e(TAG, "get task_id's md5");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // String.getBytes uses the platform default charset, UTF-8 on Android.
            byte[] bs = messageDigest.digest(str.getBytes());
            String result = "";
            for (byte h : bs) {
                // Masking with 255 maps a negative byte into 0-255. A single digit gets a leading
                // zero, so 0x07 gives "07".
                String temp = Integer.toHexString(h & 255);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result = result + temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The parameter is reused to hold the result. It becomes the 40-character hex SHA-1 of the
     * input's default-charset bytes, or null when hashing fails, which includes null input.
     */
    public static String sha1(String sha1) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = sha1.getBytes();
            digest.update(bytes, 0, bytes.length);
            sha1 = bytes2hex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            sha1 = null;
        }
        return sha1;
    }
}
