/*
 * Splits a string at every occurrence of a character and keeps empty pieces, so n separators give
 * n+1 elements; for example, "a,,b" on ',' gives a, an empty string and b.
 */
package com.ixnevel.corelib.utils;

import java.util.Vector;

/**
 * 字符串操作：按指定字符把字符串拆分为若干段
 */
public class StringOP {

    public static Vector getInput(String s, char ch) {
        String param = new Character(ch).toString();
        Vector result = new Vector();
        int i = -1;
        int pos = 0;
        while ((pos = s.indexOf(param, i + 1)) != -1) {
            result.addElement(s.substring(i + 1, pos));
            i = pos;
        }
        result.addElement(s.substring(i + 1));
        return result;
    }
}
