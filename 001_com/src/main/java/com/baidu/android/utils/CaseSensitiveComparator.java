/*
 * Orders strings by String.compareTo, which compares UTF-16 code units, so "Z" sorts before "a";
 * TextUtils uses one shared instance for its case-sensitive sorts.
 */
package com.baidu.android.utils;

import java.io.Serializable;
import java.util.Comparator;

public class CaseSensitiveComparator implements Serializable, Comparator<String> {
    private static final long serialVersionUID = 4900701236481733031L;

    CaseSensitiveComparator() {
    }

    @Override
    public int compare(final String s1, final String s2) {
        return s1.compareTo(s2);
    }
}
