/*
 * Static string helpers for an Android app. They sort arrays and lists in place, with or without
 * case, through two shared comparator instances, and trim array elements. They count and truncate
 * text with Chinese or non-ASCII characters weighted more than ASCII, build SpannableStrings that
 * embed a Drawable, round-trip objects through Java serialization, URL-encode, and strip an HTML
 * tag by regex. Several methods map null input to null, zero or an empty string, while sort, trim,
 * hasChinese, showControlCharacters and fiterHtmlTag need non-null input. The one instance method
 * reads a string resource through the application context captured when the class loads.
 */
package com.baidu.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.baidu.android.CommonSdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

    /**
     * @MethodTitle: getImgSpannableStr
     * @MethodDescription: 把图片转为SpannableString，插入到text中subText位置上
     * @param text
     * @param subText
     * @return SpannableString
     *
     */
    public static SpannableString getImgSpannableStr(String text, String subText, Drawable drawable) {
        // All three arguments must be non-null, otherwise null is returned; setBounds sizes the
        // caller's drawable to its intrinsic width and height, which ImageSpan uses to size the
        // image.
        if (text != null && subText != null && drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            SpannableString spannableStr = new SpannableString(text);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // If subText does not occur, num is -1, and no span is set.
            int num = text.indexOf(subText);
            if (num >= 0) {
                // Only the first occurrence is covered; e.g. text "a[x]b[x]" with subText "[x]"
                // spans indices 1 to 4, and the image is drawn in place of those characters.
                spannableStr.setSpan(span, num, num + subText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableStr;
        }
        return null;
    }

    /**
     * Captured once when TextUtils is first loaded, and read only by getStringByResid.
     */
    private static final Context appContext = CommonSdk.getAppContext();

    /**
     * @MethodTitle: sort
     * @MethodDescription: 对String数组里的字符串按照大小写敏感进行排序
     * @param strs
     * @return String[]
     *
     */
    public static String[] sort(String[] strs) {
        // Sorts the caller's array in place and returns that same array, not a copy; elements must
        // be non-null because the comparator calls a method on them.
        Arrays.sort(strs, caseSensitiveComparator);
        return strs;
    }

    /**
     * @MethodTitle: sortIgnoreCase
     * @MethodDescription: 对String数组里的字符串按照大小写不敏感进行排序
     * @param strs
     * @return String[]
     *
     */
    public static String[] sortIgnoreCase(String[] strs) {
        // Same in-place sort, but "b" and "B" compare equal, and because Arrays.sort on objects is
        // stable they keep their input order.
        Arrays.sort(strs, caseInsensitiveComparator);
        return strs;
    }

    /**
     *
     * @MethodTitle: trim
     * @MethodDescription: 除去字符串数组里字符串两端的空格
     * @param strs
     * @return String[]
     *
     */
    public static String[] trim(String[] strs) {
        // Replaces each element in place with its trimmed form; every element must be non-null.
        int size = strs.length;
        for (int i = 0; i < size; ++i) {
            strs[i] = strs[i].trim();
        }
        return strs;
    }

    /**
     * Stateless comparators shared by both the array and the list sort overloads.
     */
    private static CaseInsensitiveComparator caseInsensitiveComparator = new CaseInsensitiveComparator();
    private static CaseSensitiveComparator caseSensitiveComparator = new CaseSensitiveComparator();

    /**
     * Scans UTF-16 code units and returns true at the first one between U+4E00 and U+9FBB, the
     * main CJK ideograph range; str must not be null.
     */
    public static final boolean hasChinese(String str) {
        char[] ch = str.toCharArray();
        for (int j = 0; j < ch.length; j++) {
            if (ch[j] >= '\u4E00' && ch[j] <= '\u9FBB')
                return true;
        }
        return false;
    }

    /**
     * @MethodTitle: subString
     * @MethodDescription: 按字节截取字符串，中文字符占2个字节
     * @return String
     *
     */
    public static String subString(String str, int maxLen) {
        // Converts maxLen from a GBK byte budget into a character count via trimGbk, then keeps
        // that many characters and appends "..."; e.g. "a中b" with maxLen 3 encodes to four bytes,
        // trimGbk returns 2, and the result is "a中...".
        try {
            if (str != null) {
                byte[] b = str.getBytes("GBK");
                // A null str skips the byte trim and is handled by the null check further down.
                maxLen = trimGbk(b, maxLen);
            }
        } catch (UnsupportedEncodingException e) {
            // If GBK is unsupported, maxLen stays a plain character count and the cut still
            // happens.
            e.printStackTrace();
        }
        // A null str yields "", and a string that fits is returned unchanged without "...".
        if (str != null && str.length() > maxLen) {
            int n = 0;
            StringBuilder sb = new StringBuilder(maxLen);
            // Appends characters until n exceeds maxLen, which keeps exactly the first maxLen
            // characters.
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                n++;
                if (n > maxLen) {
                    break;
                } else {
                    sb.append(c);
                }
            }
            sb.append("...");
            return sb.toString();
        } else {
            return str != null ? str : "";
        }
    }

    /**
     *
     * @MethodTitle: trimGbk
     * @MethodDescription: 按字节截取字符串，中文字符占2个字节
     * @return int
     *
     */
    public static int trimGbk(byte[] buf, int maxLen) {
        // When the whole buffer fits, its byte length is returned as is, and the caller then
        // compares it with a character count.
        if (buf.length < maxLen) {
            return buf.length;
        }

        // A negative byte that does not follow an open first half starts a two-byte GBK character;
        // the next byte closes it and counts as one character, as every ASCII byte does.
        int n = 0;
        boolean bChineseFirstHalf = false;
        for (int i = 0; i < maxLen; i++) {
            if (buf[i] < 0 && !bChineseFirstHalf) {
                bChineseFirstHalf = true;
            } else {
                n++;
                bChineseFirstHalf = false;
            }
        }
        // A first half at the last allowed byte is not counted, so a character is never split;
        // e.g. the bytes of "a中b" (a, two negative bytes, b) with maxLen 2 give 1.
        return n;
    }

    /**
     *
     * @MethodTitle: getSubStr
     * @MethodDescription: 按字节截取字符串，中文字符占2个字节
     * @return String
     *
     */
    public static String getSubStr(String textStr, int len) {
        // Counts each char above 127 as two units and the rest as one, and returns the prefix
        // before the char that first pushes the count past len; e.g. "ab中" with len 3 counts 1, 2,
        // 4 and returns "ab". Null, or a string that never passes len, is returned as is.
        if (textStr != null) {
            int size = textStr.length();
            char[] tempChar = new char[size];
            textStr.getChars(0, size, tempChar, 0);
            int count = 0;

            for (int i = 0; i < size; i++) {
                if (tempChar[i] > 127) {
                    count += 2;
                } else {
                    count++;
                }
                if (count > len) {
                    return new String(tempChar, 0, i);
                }
            }
        }
        return textStr;
    }

    /**
     *
     * @MethodTitle: showCharNum
     * @MethodDescription: 检查字符串中某个字符出现的次数
     * @return int
     *
     */
    public static int showCharNum(String str, char check_char) {
        // Null or empty strings have no occurrences, so the result is 0.
        if (!isEmpty(str)) {
            char[] c = str.toCharArray();
            int count = 0;
            for (char c1 : c) {
                if (check_char == c1) {
                    count++;
                }
            }
            return count;
        } else {
            return 0;
        }
    }

    /**
     *
     * @MethodTitle: getCharNum
     * @MethodDescription: 得到字符串的长度，中文字符串为一个长度，数字和英文字母为半个长度。
     * @return float
     *
     */
    public static float getCharNum(String textStr) {
        // Chars above 127 count 1 and all others 0.5, so "a中" gives 1.5; null gives 0.
        float charNum = 0;
        if (textStr != null) {
            int size = textStr.length();
            char[] tempChar = new char[size];
            textStr.getChars(0, size, tempChar, 0);

            for (int i = 0; i < size; i++) {
                if (tempChar[i] > 127) {
                    charNum += 1;
                } else {
                    charNum += 0.5;
                }
            }
        }
        return charNum;
    }

    /**
     *
     * @MethodTitle: showControlCharacters
     * @MethodDescription:
     *                     控制字符:表示网络字符编码与计算机操作系统通信方式的控制字符，通常不可见，ASCII码值为0-31（10进制）。例如：换行和回车。
     *                     ASCII 值 控制字符 （ 0 NUL 10进制）、( 8 BS ）、( 10 LF ) 、( 13 CR )
     */
    public static String showControlCharacters(String str) {
        char[] c = str.toCharArray();
        StringBuilder sb = new StringBuilder(str.length());
        for (char c1 : c) {
            if ((c1 >= (char) 0 && c1 <= (char) 32) || c1 == 127) {
                sb.append("[\\u").append((int) c1).append("]");
            } else {
                sb.append("[").append(c1).append("]");
            }
        }
        return sb.toString();
    }

    /**
     *
     * @MethodTitle: isEmpty
     * @MethodDescription: 判断字符串是否为空("")
     * @param cs
     * @return boolean
     *
     */
    public static boolean isEmpty(final CharSequence cs) {
        // Any CharSequence, such as a SpannableString, is measured through toString.
        return cs == null || cs.toString().length() == 0;
    }

    /**
     *
     * @MethodTitle: isEmptyOrBlank
     * @MethodDescription: 判断字符串是否为空（null）或者全部由空格字符组成（" "）
     * @param cs
     * @return boolean
     *
     */
    public static boolean isEmptyOrBlank(final CharSequence cs) {
        // Blank means made only of characters that trim removes, which are code units up to
        // U+0020, so "\t \n" is blank.
        return isEmpty(cs) || cs.toString().trim().length() == 0;
    }

    /**
     *
     * @MethodTitle: addDrawableAfterStr
     * @MethodDescription: 在text后添加drawable
     * @param verticalAlignment ImageSpan的对齐方式
     * @return SpannableString
     *
     */
    public static SpannableString addDrawableAfterStr(String str, Drawable drawable, int verticalAlignment) {
        // Two spaces are appended and the image covers only the first, at index str.length(); e.g.
        // "abc" becomes "abc  " with the image on index 3 and a plain space after it. A null str
        // or drawable returns null.
        if (str != null && drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            SpannableString spannableStr = new SpannableString(str + "  ");
            ImageSpan span = new ImageSpan(drawable, verticalAlignment);
            spannableStr.setSpan(span, str.length(), str.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableStr;
        }
        return null;
    }

    /**
     * @MethodTitle: objectToByte
     * @MethodDescription: 将一个Object对象转换成byte[]
     * @param obj
     * @return byte[]
     *
     */
    public static byte[] objectToByte(Object obj) {
        byte[] bytes = null;
        // Uses Java serialization, so obj and everything it references must be Serializable; any
        // failure is printed and null is returned.
        if (obj == null) {
            return null;
        } else {
            ByteArrayOutputStream bos = null;
            ObjectOutputStream oos = null;
            try {
                bos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(bos);
                oos.writeObject(obj);
                bytes = bos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The object stream is closed before the byte stream it wraps; close errors are
                // ignored and do not change the result.
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return bytes;
    }

    /**
     * @MethodTitle: byteToObject
     * @MethodDescription: 将一个byte[]对象转换成Object对象
     * @param bytes
     * @return Object
     *
     */
    public static Object byteToObject(byte[] bytes) {
        Object obj = null;
        // Reverses objectToByte; the serialized classes must be loadable here, and malformed or
        // truncated bytes give a printed error and null.
        if (bytes == null) {
            return null;
        } else {
            ByteArrayInputStream bis = null;
            ObjectInputStream ois = null;
            try {
                bis = new ByteArrayInputStream(bytes);
                ois = new ObjectInputStream(bis);
                obj = ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        return obj;

    }

    /**
     *
     * @MethodTitle: encodeStr
     * @MethodDescription: 对字符串进行编码(encode)
     *
     */
    public static String encodeStr(String str, String enc) {
        // Null or empty input gives "" without encoding.
        if (isEmpty(str)) {
            return "";
        }
        try {
            // URLEncoder form-encodes, so a space becomes "+"; e.g. "a b" with "UTF-8" gives
            // "a+b". If enc is not a supported charset, the input comes back unencoded.
            str = URLEncoder.encode(str, enc);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     *
     * @MethodTitle: fiterHtmlTag
     * @MethodDescription: 过滤html标签,如标签<img src="" alt="" />
     * @param src 原字符串
     * @param tag 过滤tag
     * @return String 去除该标签之后的字符串
     *
     */
    public static String fiterHtmlTag(String src, String tag) {
        // Matches "<", optional whitespace, the tag, at least one whitespace and everything up to
        // the next ">", so <img src="x" /> is removed but a bare <img> stays; tag is inserted into
        // the pattern as regex text.
        String regxpForTag = "<\\s*" + tag + "\\s+([^>]*)\\s*>";
        Pattern patternForTag = Pattern.compile(regxpForTag);
        Matcher matcherForTag = patternForTag.matcher(src);
        // Each match is replaced by nothing through appendReplacement, and appendTail adds the
        // text after the last match; with no match, src is returned unchanged. src must not be
        // null.
        if (matcherForTag.find()) {
            StringBuffer sb = new StringBuffer();
            do {
                matcherForTag.appendReplacement(sb, "");
            } while (matcherForTag.find());
            matcherForTag.appendTail(sb);
            src = sb.toString();
        }
        return src;
    }

    /**
     * An instance method, so a TextUtils object is needed even though only the static context is
     * read.
     */
    public String getStringByResid(int resid) {
        return appContext.getResources().getString(resid);
    }

    /**
     * @MethodTitle: sort
     * @MethodDescription: 对String列表里的字符串按照大小写敏感进行排序
     * @param strs
     * @return List<String>
     *
     */
    public static List<String> sort(List<String> strs) {
        // Sorts the caller's list in place and returns the same list, so the list must be
        // modifiable.
        Collections.sort(strs, caseSensitiveComparator);
        return strs;
    }

    /**
     * @MethodTitle: sortIgnoreCase
     * @MethodDescription: 对String列表里的字符串按照大小写不敏感进行排序
     * @param strs
     * @return List<String>
     *
     */
    public static List<String> sortIgnoreCase(List<String> strs) {
        // Case-insensitive in-place list sort; strings equal when case is ignored keep their input
        // order.
        Collections.sort(strs, caseInsensitiveComparator);
        return strs;
    }

}
