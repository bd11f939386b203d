/*
 * Three subtitle modes, ALL, EN and HIDE, plus the shared redirect field.
 */
package com.fz.module.customlearn.video;

import com.meituan.robust.ChangeQuickRedirect;

public enum SrtMode {
    ALL, EN, HIDE;

    public static ChangeQuickRedirect changeQuickRedirect;
}
