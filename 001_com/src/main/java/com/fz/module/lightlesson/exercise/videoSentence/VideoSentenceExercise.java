/*
 * Holds one video-sentence exercise: the video and subtitle URLs fixed at construction, plus the
 * joined subtitle text and timed lines that the view holder sets after parsing. It always requires
 * an answer and is worth three stars.
 */
package com.fz.module.lightlesson.exercise.videoSentence;

import com.fz.module.lightlesson.data.IKeep;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class VideoSentenceExercise extends BaseExercise {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String video;
    private String srtUrl;
    /**
     * Every line's text joined by single spaces; highlight offsets are found by searching this
     * string, so it must match the list.
     */
    private String srt;
    private List<Srt> srtList;

    public VideoSentenceExercise(String video, String srtUrl) {
        this.video = video;
        this.srtUrl = srtUrl;
    }

    public String getSrt() {
        return srt;
    }

    public void setSrtList(List<Srt> srtList) {
        this.srtList = srtList;
    }

    public String getVideo() {
        return video;
    }

    public List<Srt> getSrtList() {
        return srtList;
    }

    public String getSrtUrl() {
        return srtUrl;
    }

    @Override
    public boolean isAnswerRequired() {
        return true;
    }

    @Override
    public int getStarCount() {
        return 3;
    }

    public void setSrt(String srt) {
        this.srt = srt;
    }

    public static class Srt implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int endTime;
        private int startTime;
        private String text;

        /**
         * The order is end time first, then start time, and callers pass arguments in that order.
         */
        public Srt(int endTime, int startTime, String text) {
            this.endTime = endTime;
            this.startTime = startTime;
            this.text = text;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getStartTime() {
            return startTime;
        }

        public String getText() {
            return text;
        }
    }
}
