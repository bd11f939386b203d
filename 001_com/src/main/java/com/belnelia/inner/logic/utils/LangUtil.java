/*
 * Null-tolerant emptiness checks for collections, arrays and strings, plus array-to-list copying
 * and list joining; every method is static and independent.
 */
package com.belnelia.inner.logic.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LangUtil {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static <T> List<T> array2List(T[] a) {
        // Null gives an empty list; otherwise a resizable ArrayList copy of the elements.
        return a == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(a));
    }

    /**
     * A null list throws; for example [a, b] with "," gives "a,b".
     */
    public static String join(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
