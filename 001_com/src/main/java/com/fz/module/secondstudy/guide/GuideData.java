/*
 * Holds seven strings for one guide item: a title, a course id, and file names for audio, video,
 * srt, cover and small cover. Each getter returns its field's current value. Each setter replaces
 * one field on its own, with no checks.
 */
package com.fz.module.secondstudy.guide;

import com.fz.module.secondstudy.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class GuideData implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String audioFileName;
    private String courseId;
    private String coverFileName;
    private String smallCoverFileName;
    private String srtFileName;
    private String title;
    private String videoFileName;

    /**
     * Parameter order differs from field declaration order. Since all seven are Strings, two
     * swapped arguments still compile and are stored under the wrong field.
     */
    public GuideData(String title, String courseId, String audioFileName,
                     String videoFileName, String srtFileName,
                     String coverFileName, String smallCoverFileName) {
        this.title = title;
        this.courseId = courseId;
        this.audioFileName = audioFileName;
        this.videoFileName = videoFileName;
        this.srtFileName = srtFileName;
        this.coverFileName = coverFileName;
        this.smallCoverFileName = smallCoverFileName;
    }

    /**
     * Returns the stored reference unchanged. That is null if null was passed to the constructor
     * or setter, so callers check before building a path.
     */
    public String getAudioFileName() {
        return this.audioFileName;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public String getCoverFileName() {
        return this.coverFileName;
    }

    public String getSmallCoverFileName() {
        return this.smallCoverFileName;
    }

    public String getSrtFileName() {
        return this.srtFileName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideoFileName() {
        return this.videoFileName;
    }

    public void setAudioFileName(String audioFileName) {
        this.audioFileName = audioFileName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCoverFileName(String coverFileName) {
        this.coverFileName = coverFileName;
    }

    public void setSmallCoverFileName(String smallCoverFileName) {
        this.smallCoverFileName = smallCoverFileName;
    }

    public void setSrtFileName(String srtFileName) {
        this.srtFileName = srtFileName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Takes any value, null or empty included, and getVideoFileName returns exactly that value
     * afterwards.
     */
    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }
}
