/*
 * Static string helpers; most hand null or empty input back instead of throwing, while sign needs
 * non-null text.
 */
package refactor.common.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Random;

/**
 * String helpers.
 */
public class FZStringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    public static String remove(String str, String remove) {
        if (isEmpty(str) || isEmpty(remove)) {
            // Null or empty input is returned unchanged, so null never reaches replace.
            return str;
        }
        return str.replace(remove, "");
    }

    public static String join(Iterable<?> items, String separator) {
        // A null iterable gives null, not "".
        return items == null ? null : join(items.iterator(), separator);
    }

    public static String join(Iterator<?> iterator, String separator) {
        if (iterator == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            // The separator goes only between items, so a, b, c with "," gives "a,b,c"; null items
            // appear as "null".
            if (iterator.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * Length in which a character outside ASCII counts two.
     */
    public static int getCharLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            // Each UTF-16 unit is counted, so "ab中" gives 1 + 1 + 2 = 4.
            length += str.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }

    /**
     * The first maxLength characters of str.
     */
    public static String truncate(String str, int maxLength) {
        // maxLength counts chars, not getCharLength units.
        if (str == null || str.length() <= maxLength) {
            return str;
        }
        return str.substring(0, maxLength);
    }

    /**
     * The file name at the end of a url, without its query.
     */
    public static String getUrlFileName(String url) {
        if (isEmpty(url)) {
            return url;
        }
        // Cutting at the first '?' keeps a '/' inside the query from being taken as the path end:
        // "a/b.mp3?x=1/2" gives "b.mp3"; a url ending in '/' gives "".
        int query = url.indexOf('?');
        if (query >= 0) {
            url = url.substring(0, query);
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * MD5 of the text, as lower-case hex.
     */
    public static String sign(String source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Two lower-case hex characters per byte, so the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 are required on every Java platform, so this is not expected to
            // happen.
            throw new IllegalStateException(e);
        }
    }
}
