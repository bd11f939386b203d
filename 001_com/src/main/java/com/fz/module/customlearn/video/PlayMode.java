/*
 * Two play modes, ALL and STEP, with no fields or behaviour.
 */
package com.fz.module.customlearn.video;

import com.meituan.robust.ChangeQuickRedirect;

public enum PlayMode {
    ALL,
    STEP;
    public static ChangeQuickRedirect changeQuickRedirect;
}
