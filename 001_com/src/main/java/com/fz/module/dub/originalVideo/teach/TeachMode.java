/*
 * Enumerates two display modes and carries Robust's static redirect field.
 */
package com.fz.module.dub.originalVideo.teach;

import com.meituan.robust.ChangeQuickRedirect;

public enum TeachMode {
    FULL, //全屏模式
    ONE; //一行模式

    public static ChangeQuickRedirect changeQuickRedirect;
}
