/*
 * Holds one mastery row of the study report: a category type plus mastered, learned and total
 * counts. MasterInfoVH reads it to fill one row of text. The constructor sets all four fields, and
 * the setters can change them afterwards.
 */
package com.fz.module.maincourse.studyReport;

import com.fz.module.maincourse.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class MasterInfo implements IKeep {
    /**
     * Values for type. MasterInfoVH maps each one to a title string and leaves the title blank for
     * any other value.
     */
    public static final int TYPE_WORD = 1;
    public static final int TYPE_SENTENCE = 2;
    public static final int TYPE_PHONETIC = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int type;
    //掌握数
    private int masterCount;
    //学习过
    private int learnedCount;
    //总数
    private int total;

    public MasterInfo(int type, int masterCount, int learnedCount, int total) {
        this.type = type;
        this.masterCount = masterCount;
        this.learnedCount = learnedCount;
        this.total = total;
    }

    public int getLearnedCount() {
        return learnedCount;
    }

    public int getMasterCount() {
        return masterCount;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setLearnedCount(int learnedCount) {
        this.learnedCount = learnedCount;
    }

    public void setMasterCount(int masterCount) {
        this.masterCount = masterCount;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }
}
