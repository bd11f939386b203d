/*
 * Holds the numeric index of an answer title row, which AnswerListDialog shows with view type 1.
 */
package com.fz.module.maincourse.videoQuestion;

import com.meituan.robust.ChangeQuickRedirect;

public class VideoQuestionAnswerTitle {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int index;

    public VideoQuestionAnswerTitle(int index) {
        this.index = index;
    }

    public int getIndex(){
        return this.index;
    }
}
