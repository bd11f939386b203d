/*
 * Carries the details of a finished dubbing to the complete screen. It is Serializable and reaches
 * DubCompleteActivity as a string extra that the ARouter syringe parses back into this type; the
 * activity then places it in its view model. After construction only two values can change,
 * through setShowTodaySign and setDubbingArt. desc and learnPlanId are public fields with no
 * getters, and DubCompleteActivity reads learnPlanId directly to decide how back navigation
 * behaves.
 */
package refactor.business.dub.complete;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class DubCompleteData implements FZBean, Serializable {
    /**
     * Static, so it is not part of the serialized state of any instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and without a getter, so callers read and write it directly.
     */
    public String desc;
    private String albumId;
    private String albumTitle;
    private String cooperationName;
    private String courseId;
    private String courseLanguage;
    private String cover;
    /**
     * The only field of a custom object type; when this bean goes through Java serialization the
     * referenced DubbingArt is written too, so that type must then be Serializable as well.
     */
    private DubbingArt dubbingArt;
    private int duration;
    private String fans;
    private String gradeResult;
    private boolean isCooperation;
    private boolean isHaveGradeResult;
    private boolean isJapan;
    private boolean isOriginCooperation;
    private boolean isSensitive;
    private boolean isShowTodaySign;
    private boolean isTask;
    /**
     * Read directly by DubCompleteActivity.onBackPressed, where a null or empty value keeps the
     * normal back behavior.
     */
    public String learnPlanId;
    private String message;
    private String miniId;
    private String miniPath;
    private String shareUrl;
    private String showId;
    private int shows;
    private String title;
    private String videoClassify;
    private String videoDifficulty;

    /**
     * Parameters come in a different order from the field declarations, for example courseId,
     * albumId, title and showId first and learnPlanId and desc last, so every call must follow
     * this list. Values are stored as given, with no checks, and dubbingArt is kept by reference.
     */
    public DubCompleteData(String courseId, String albumId, String title, String showId, String cover, String gradeResult, String message, String shareUrl, boolean isCooperation, boolean isOriginCooperation, boolean isSensitive, boolean isTask, DubbingArt dubbingArt, String cooperationName, int shows, String miniId, String miniPath, String fans, int duration, String albumTitle, String videoClassify, String videoDifficulty, boolean isHaveGradeResult, boolean isShowTodaySign, boolean isJapan, String courseLanguage, String learnPlanId, String desc) {
        this.courseId = courseId;
        this.albumId = albumId;
        this.title = title;
        this.showId = showId;
        this.cover = cover;
        this.gradeResult = gradeResult;
        this.message = message;
        this.shareUrl = shareUrl;
        this.isCooperation = isCooperation;
        this.isOriginCooperation = isOriginCooperation;
        this.isSensitive = isSensitive;
        this.isTask = isTask;
        this.dubbingArt = dubbingArt;
        this.cooperationName = cooperationName;
        this.shows = shows;
        this.miniId = miniId;
        this.miniPath = miniPath;
        this.fans = fans;
        this.duration = duration;
        this.albumTitle = albumTitle;
        this.videoClassify = videoClassify;
        this.videoDifficulty = videoDifficulty;
        this.isHaveGradeResult = isHaveGradeResult;
        this.isShowTodaySign = isShowTodaySign;
        this.isJapan = isJapan;
        this.courseLanguage = courseLanguage;
        this.learnPlanId = learnPlanId;
        this.desc = desc;
    }

    /**
     * One of only two setters; every other value, apart from the public fields, is fixed by the
     * constructor.
     */
    public void setShowTodaySign(boolean isShowTodaySign) {
        this.isShowTodaySign = isShowTodaySign;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public String getAlbumId() {
        return this.albumId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getShowId() {
        return this.showId;
    }

    public String getCover() {
        return this.cover;
    }

    public String getGradeResult() {
        return this.gradeResult;
    }

    public String getMessage() {
        return this.message;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public boolean isCooperation() {
        return this.isCooperation;
    }

    public boolean isOriginCooperation() {
        return this.isOriginCooperation;
    }

    public boolean isSensitive() {
        return this.isSensitive;
    }

    public DubbingArt getDubbingArt() {
        return this.dubbingArt;
    }

    public String getCooperationName() {
        return this.cooperationName;
    }

    public int getShows() {
        return this.shows;
    }

    public String getMiniId() {
        return this.miniId;
    }

    public String getMiniPath() {
        return this.miniPath;
    }

    public String getFans() {
        return this.fans;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getAlbumTitle() {
        return this.albumTitle;
    }

    public String getVideoClassify() {
        return this.videoClassify;
    }

    public String getVideoDifficulty() {
        return this.videoDifficulty;
    }

    public boolean isHaveGradeResult() {
        return this.isHaveGradeResult;
    }

    public boolean isShowTodaySign() {
        return this.isShowTodaySign;
    }

    public boolean isJapan() {
        return this.isJapan;
    }

    public String getCourseLanguage() {
        return this.courseLanguage;
    }

    public boolean isTask() {
        return this.isTask;
    }

    /**
     * Replaces the referenced record by storing the reference it is given.
     */
    public void setDubbingArt(DubbingArt dubbingArt) {
        this.dubbingArt = dubbingArt;
    }
}
