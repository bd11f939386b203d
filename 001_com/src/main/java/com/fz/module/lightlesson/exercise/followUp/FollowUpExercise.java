/*
 * Base for follow-up exercises that keeps the grading type, grading text, record file path and
 * record duration given at construction, plus a position set later. An answer is counted as
 * required only when the inherited score is above 60, and progress is always 1.
 */
package com.fz.module.lightlesson.exercise.followUp;

import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class FollowUpExercise extends BaseExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int gradeType;
    private int recordDuration;
    private String gradeText;
    private String recordPath;
    /**
     * Not set by the constructor, so it stays 0 until setPosition is called.
     */
    private int position;

    public FollowUpExercise(int gradeType, int recordDuration, String gradeText, String recordPath) {
        this.gradeType = gradeType;
        this.recordDuration = recordDuration;
        this.gradeText = gradeText;
        this.recordPath = recordPath;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean isAnswerRequired() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8904, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The test is strict: a score of 60 gives false and 61 gives true.
        return getScore() > 60;
    }

    public String getGradeText() {
        return this.gradeText;
    }

    public int getGradeType() {
        return this.gradeType;
    }

    public int getRecordDuration() {
        return this.recordDuration;
    }

    /**
     * Of the constructor values, only the duration can be changed afterwards.
     */
    public void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
    }

    @Override
    public int getProgress() {
        return 1;
    }

    public int getPosition() {
        return this.position;
    }

    public String getRecordPath() {
        return this.recordPath;
    }
}
