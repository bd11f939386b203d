/*
 * Three video definition levels, declared in the order STANDARD, HEIGHT, SUPER.
 */
package com.fz.lib.media.video;

import com.meituan.robust.ChangeQuickRedirect;

public enum FZVideoDefinition{
    STANDARD,
    HEIGHT,
    SUPER;

    public static ChangeQuickRedirect changeQuickRedirect;
}
