/*
 * Lists the screens the evaluation flow moves between, from the warm-up prompt through the
 * per-part and final finish panels.
 */
package com.fz.module.evaluation.evaluationTime;

import com.meituan.robust.ChangeQuickRedirect;

public enum EvaluationPage {
    WARM_UP,//提示
    WARM_UP_FINISH,//装备完成面板
    DO_EVALUATION,//测评中
    EVALUATION_FINISH,//测评完成面板
    EVALUATION_PART_FINISH;//进入下一类测评提示面板

    public static ChangeQuickRedirect changeQuickRedirect;
}
