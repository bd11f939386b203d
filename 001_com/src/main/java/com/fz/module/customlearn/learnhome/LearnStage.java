/*
 * Four learner stages, each tied to a string resource for its title, with getId giving the stage's
 * one-based position as a string.
 */
package com.fz.module.customlearn.learnhome;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public enum LearnStage {
    PUPIL(R.string.module_customlearn_pupil),
    JUNIOR(R.string.module_customlearn_junior),
    SENIOR(R.string.module_customlearn_senior),
    ADULT(R.string.module_customlearn_adult),
    ;
    public static ChangeQuickRedirect changeQuickRedirect;
    int titleId;

    LearnStage(int titleId) {
        this.titleId = titleId;
    }

    /**
     * Counts from the ordinal plus one, so PUPIL gives "1" and ADULT gives "4"; reordering the
     * constants changes every id.
     */
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3349, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return String.valueOf(ordinal() + 1);
    }

    public int getTitleId() {
        return titleId;
    }
}
