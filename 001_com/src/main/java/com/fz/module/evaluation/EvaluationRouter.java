/*
 * Opens the evaluation screens through ARouter by path: a full evaluation that carries a continue
 * flag, a level and a source, and a single-question evaluation with no extras.
 */
package com.fz.module.evaluation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.evaluation.service.EvaluationLevel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述: 路由
 */
public class EvaluationRouter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The level travels as its enum name string, so a null evaluationLevel throws
     * NullPointerException before navigation happens.
     */
    public static void navigateToEvaluation(boolean isContinue, EvaluationLevel evaluationLevel, String from) {
        // The boolean is wrapped as a Byte of 1 or 0 for the argument array, while the Class[]
        // still lists boolean.class.
        if (PatchProxy.proxy(new Object[]{new Byte(isContinue ? (byte) 1 : (byte) 0), evaluationLevel, from}, null, changeQuickRedirect, true, 6074, new Class[]{boolean.class, EvaluationLevel.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/evaluation/doEvaluation")
                .withBoolean("isContinue", isContinue)
                .withString("evaluationLevel", evaluationLevel.name())
                .withString("from", from)
                .navigation();
    }

    public static void navigateToSingleEvaluation() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/evaluation/singleEvaluation")
                .navigation();
    }
}
