/*
 * Names the three evaluation sections; each carries a display title that the part-finish panel
 * inserts into its heading.
 */
package com.fz.module.evaluation.evaluationTime;

import com.meituan.robust.ChangeQuickRedirect;

public enum EvaluationPart {
    PART_WORD("词汇"),
    PART_HEARING("听力"),
    PART_SPOKEN("口语");


    public static ChangeQuickRedirect changeQuickRedirect;
    String title;

    EvaluationPart(String title) {
        this.title = title;
    }
}
