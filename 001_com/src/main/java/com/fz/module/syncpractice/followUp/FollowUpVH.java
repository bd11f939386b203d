package com.fz.module.syncpractice.followUp;

import android.view.View;

import com.fz.lib.lib_grade.GradeResult;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * One page of the follow-up practice; subclasses look up and fill their own views.
 */
public abstract class FollowUpVH<D extends FollowUpVH.FollowUp> extends BaseViewHolder<D> {
    protected FollowUp followUp;
    protected int followUpIndex;

    @Override
    public void initView(View view) {
    }

    /** Keeps the item this page shows and its index in the practice. */
    public void bindFollowUp(FollowUp followUp, int followUpIndex) {
        this.followUp = followUp;
        this.followUpIndex = followUpIndex;
    }

    /**
     * One item to read after the original audio; the user's recording goes to recordPath and its
     * grade is kept with the item.
     */
    public static class FollowUp {
        private String id;
        private String text;
        private String audioUrl;
        private String recordPath;
        private GradeResult gradeResult;

        protected FollowUp(String id, String courseId, String content, String pic, int wordCount, String audioUrl, int sortIndex, String recordPath) {
            this.id = id;
            this.text = content;
            this.audioUrl = audioUrl;
            this.recordPath = recordPath;
        }

        public String getId() {
            return id;
        }

        /** The text the user reads, given to the grading engine. */
        public String getReadText() {
            return text;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        /** The user's recording of this item. */
        public String getText() {
            return recordPath;
        }

        public GradeResult getGradeResult() {
            return gradeResult;
        }

        public void setGradeResult(GradeResult gradeResult) {
            this.gradeResult = gradeResult;
        }
    }
}
