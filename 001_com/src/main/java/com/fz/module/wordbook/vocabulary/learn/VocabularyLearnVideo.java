/*
 * Serves as the observable model for one audio or video clip of a short lesson. It holds the media
 * URLs, the subtitle texts, the clip's time window, the playback speed, the subtitle display
 * toggles and the grading result. createFromEntity builds it from a VideoSubtitleEntity, and the
 * local pcm and srt paths are derived from dirPath. Only the display toggles and speed notify data
 * binding. The times, the finished flag and the grade change silently.
 */
package com.fz.module.wordbook.vocabulary.learn;

import androidx.databinding.BaseObservable;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.data.entity.VideoSubtitleEntity;

/**
 * @describe 学习短文音频
 */

public class VocabularyLearnVideo extends BaseObservable {

    private String srtEn; // 字幕en
    private String srtCn; // 字幕cn

    /**
     * getSrt returns this field, while getSrtEn returns srtEn.
     */
    private String subtitleEn; // 字幕en

    private String id;
    private String title;
    private String coverUrl;
    private String videoUrl;

    private String sentence;
    private boolean hasGrade;
    private String dirPath;
    private int index;

    private long startTime;
    private long endTime;
    /**
     * Stays 0 until setSpeed is called.
     */
    private float speed;

    private boolean isFinished;
    private boolean showSrt;
    private boolean showEn;
    private boolean showCn;
    private GradeResult gradeResult;

    public VocabularyLearnVideo(String videoUrl, String coverUrl, String id, String title, String subtitleEn, String srtEn, String srtCn,
                                String sentence, String dirPath, int index) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.id = id;
        this.title = title;
        this.subtitleEn = subtitleEn;
        this.srtEn = srtEn;
        this.srtCn = srtCn;
        this.sentence = sentence;
        this.dirPath = dirPath;
        this.index = index;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Adds 2000 to the clip length, with the length floored at 2000. For start 1000 and end 2500,
     * the length 1500 is raised to 2000, giving 4000. A length of 5000 gives 7000.
     */
    public long getDuration() {
        return Math.max(endTime - startTime, 2000) + 2000;
    }

    /**
     * No separator is inserted, so dirPath must end with one. For example, "/a/" with index 3
     * gives "/a/3.pcm".
     */
    public String getPcmPath() {
        return dirPath + index + ".pcm";
    }

    public String getSrtEn() {
        return srtEn;
    }

    /**
     * Named by id, not by index, so clips sharing an id share one srt path.
     */
    public String getSrtPath() {
        return dirPath + id + ".srt";
    }

    public String getCover() {
        return coverUrl;
    }

    public String getId() {
        return id;
    }

    public String getSrt() {
        return subtitleEn;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return videoUrl;
    }

    public String getSrtCn() {
        return srtCn;
    }

    public long getStartTime() {
        return startTime;
    }

    public float getSpeed() {
        return speed;
    }

    public String getSentence() {
        return sentence;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public boolean hasGradeResult() {
        return hasGrade;
    }

    public boolean isShowSrt() {
        return showSrt;
    }

    public boolean isShowEn() {
        return showEn;
    }

    public boolean isShowCn() {
        return showCn;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setShowSrt(boolean showSrt) {
        this.showSrt = showSrt;
        notifyPropertyChanged(BR.showSrt);
    }

    public void setShowEn(boolean showEn) {
        this.showEn = showEn;
        notifyPropertyChanged(BR.showEn);
    }

    public void setShowCn(boolean showCn) {
        this.showCn = showCn;
        notifyPropertyChanged(BR.showCn);
    }

    /**
     * Does not notify bindings, and neither do the start-time and finished setters.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        notifyPropertyChanged(BR.speed);
    }

    public GradeResult getGradeResult() {
        return gradeResult;
    }

    public void setGradeResult(GradeResult gradeResult) {
        // hasGrade becomes true even when null is passed, so hasGradeResult can be true while
        // getGradeResult is null.
        this.gradeResult = gradeResult;
        this.hasGrade = true;
    }

    public static VocabularyLearnVideo createFromEntity(VideoSubtitleEntity entity, String sentence, String dirPath, int index) {
        // Reads entity.srt.include directly, so a null srt or include throws NullPointerException.
        return new VocabularyLearnVideo(entity.video, entity.pic, entity.id, entity.title, entity.subtitle_en,
                entity.srt.include.en, entity.srt.include.cn, sentence, dirPath, index);
    }

}
