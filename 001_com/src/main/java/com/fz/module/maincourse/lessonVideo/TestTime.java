/*
 * Pairs one exercise-group trigger time, which the presenter multiplies by 1000 before comparing
 * it with the playback position, with a flag that is set once that group has been opened.
 */
package com.fz.module.maincourse.lessonVideo;

import com.meituan.robust.ChangeQuickRedirect;

public class TestTime {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int triggerTime;
    private boolean done;

    public TestTime(int triggerTime, boolean done) {
        this.triggerTime = triggerTime;
        this.done = done;
    }

    public int getTriggerTime() {
        return triggerTime;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
