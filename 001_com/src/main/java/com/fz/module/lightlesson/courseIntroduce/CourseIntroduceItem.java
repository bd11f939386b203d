/*
 * Base progress state for the course introduction entries, with a complete flag and a lock flag.
 * It has three subclasses that add a target URL: Video with a video URL, and Teacher and Explain
 * with web URLs. The fragment lists them, picks a click handler by subclass and flips the flags to
 * move progress forward. They are Serializable, so they travel inside CourseIntroduce.
 */
package com.fz.module.lightlesson.courseIntroduce;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CourseIntroduceItem implements Serializable {
    /**
     * Set to true by the fragment when the entry is opened; no code here resets it.
     */
    private boolean isComplete;
    /**
     * Cleared by the fragment when the previous entry in the chain is opened.
     */
    private boolean isLock;

    public static ChangeQuickRedirect changeQuickRedirect;

    public CourseIntroduceItem(boolean isComplete, boolean isLock) {
        this.isComplete = isComplete;
        this.isLock = isLock;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    /**
     * First in the chain; listed only when its URL is non-empty, and opening it unlocks Teacher.
     */
    public static class Video extends CourseIntroduceItem {
        private String videoUrl;

        public static ChangeQuickRedirect changeQuickRedirect;

        public Video(boolean isComplete, boolean isLock, String videoUrl) {
            super(isComplete, isLock);
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    /**
     * Second in the chain; opening it unlocks Explain. It is hidden when is_qqm is "1".
     */
    public static class Teacher extends CourseIntroduceItem {
        private String webUrl;

        public static ChangeQuickRedirect changeQuickRedirect;

        public Teacher(boolean isComplete, boolean isLock, String webUrl) {
            super(isComplete, isLock);
            this.webUrl = webUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }

    /**
     * Last in the chain; opening it only marks it complete. It is hidden when is_qqm is "1".
     */
    public static class Explain extends CourseIntroduceItem {
        private String webUrl;

        public static ChangeQuickRedirect changeQuickRedirect;

        public Explain(boolean isComplete, boolean isLock, String webUrl) {
            super(isComplete, isLock);
            this.webUrl = webUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
