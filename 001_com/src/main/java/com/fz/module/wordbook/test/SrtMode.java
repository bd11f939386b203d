/*
 * Enum of three modes, ALL, EN and HIDE, with no behaviour attached.
 */
package com.fz.module.wordbook.test;

import com.meituan.robust.ChangeQuickRedirect;

public enum SrtMode {
    ALL,
    EN,
    HIDE;
    public static ChangeQuickRedirect changeQuickRedirect;
}
