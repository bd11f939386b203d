/*
 * Orders strings by String.compareToIgnoreCase, so "apple" and "APPLE" compare equal; TextUtils
 * uses one shared instance for its case-insensitive sorts.
 */
package com.baidu.android.utils;

import java.io.Serializable;
import java.util.Comparator;

public class CaseInsensitiveComparator implements Serializable, Comparator<String> {
    private static final long serialVersionUID = -7885288744567606076L;

    CaseInsensitiveComparator() {
    }

    @Override
    public int compare(final String s1, final String s2) {
        return s1.compareToIgnoreCase(s2);
    }
}
