package com.fz.module.lightlesson.exercise.followUp;

import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Base for follow-up exercises. The type and level are fixed at construction, and position is set
 * separately.
 */
public abstract class FollowUpExercise extends BaseExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int type;
    private int level;
    private String question;
    private String answer4;
    private int position;

    public FollowUpExercise(int type, int level, String question, String answer4) {
        this.type = type;
        this.level = level;
        this.question = question;
        this.answer4 = answer4;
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
        // The comparison is strict: a score of 60 gives false and 61 gives true.
        return getScore() > 60;
    }

    public String getQuestion() {
        return this.question;
    }

    public int getType() {
        return this.type;
    }

    public int getLevel() {
        return this.level;
    }

    @Override
    public int getProgress() {
        // Each follow-up exercise always counts as one unit of progress.
        return 1;
    }

    public int getPosition() {
        return this.position;
    }

    public String getAnswer3() {
        // Returns the value passed as answer4 to the constructor.
        return this.answer4;
    }
}
