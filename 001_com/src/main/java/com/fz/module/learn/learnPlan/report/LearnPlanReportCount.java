/*
 * One tile of a plan report: a title, a count and its unit, with type deciding whether
 * LearnPlanReportCountVH hides the count behind VIP.
 */
package com.fz.module.learn.learnPlan.report;

import com.fz.module.learn.data.IKeep;

public class LearnPlanReportCount implements IKeep {
    public static final int TYPE_UNKNOW_WORD = 1;
    public static final int TYPE_ERROR_WORD = 2;

    public String title;
    public String unit;
    public int count;
    public int type;
    public boolean isUnKnowWord;

    /**
     * Leaves type at 0, which LearnPlanReportCountVH treats like any tile that is not an error
     * tile, so the count always shows.
     */
    LearnPlanReportCount(String title, String unit, int count) {
        this.title = title;
        this.unit = unit;
        this.count = count;
    }

    LearnPlanReportCount(String title, String unit, int count, int type) {
        this.title = title;
        this.unit = unit;
        this.count = count;
        this.type = type;
    }
}
