/*
 * Ranks the evaluation levels from lowest to highest, and a level's score is its position in this
 * order.
 */
package com.fz.module.evaluation.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public enum EvaluationLevel {
    PRE_A1,
    A1,
    A2,
    B1,
    B2,
    C;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Score is the ordinal, so PRE_A1 is 0 and C is 5. Reordering or inserting constants changes
     * every score. A Robust patch result, if supported, is returned instead.
     */
    public int getScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6578, new Class[0], Integer.TYPE);
        if (result.isSupported) return ((Integer) result.result).intValue();
        return ordinal();
    }
}
