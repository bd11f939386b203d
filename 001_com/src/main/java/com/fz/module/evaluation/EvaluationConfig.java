/*
 * Builds the data and rule storage keys for an evaluation from a directory and a user id, and
 * holds a global enabled flag.
 */
package com.fz.module.evaluation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EvaluationConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by EvaluationServiceImpl.setEvaluationEnabled.
     */
    public static boolean enabled;

    public static String getDataKey(String evaluationDir, String uid) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{evaluationDir, uid}, null, changeQuickRedirect, true, 6071, new Class[]{String.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Plain concatenation with no separator: dir "/files/eval/" and uid "42" give
        // "/files/eval/42_data", so any separator must already end evaluationDir; a null part
        // becomes "null".
        return evaluationDir + uid + "_data";
    }

    public static String getRuleKey(String evaluationDir, String uid) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{evaluationDir, uid}, null, changeQuickRedirect, true, 6072, new Class[]{String.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Same form ending in "_rule"; isEvaluating checks both names as file paths.
        return evaluationDir + uid + "_rule";
    }
}
