package com.fz.module.dub.originalVideo.base;

import android.text.TextUtils;

import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.fz.module.dub.originalVideo.bean.Role;
import com.fz.module.dub.originalVideo.vh.VideoVH;

import java.util.ArrayList;
import java.util.List;

/**
 * One loaded original video as the screen shows it: the course detail, its player info, whether a
 * limited-time free period unlocks it, the list rows built for it and the state loaded after it
 * (privilege, collect).
 */
public class OriginalVideoDetail {
    private CourseDetailEntity course;
    private VideoVH.VideoInfo videoInfo;
    private boolean unlocked;
    private List<Object> items = new ArrayList<>();
    private boolean completed;
    private String extraText;
    private boolean downloaded;

    public static OriginalVideoDetail create(CourseDetailEntity course, VideoVH.VideoInfo videoInfo, boolean timeLimitFree) {
        OriginalVideoDetail detail = new OriginalVideoDetail();
        detail.course = course;
        detail.videoInfo = videoInfo;
        detail.unlocked = timeLimitFree;
        return detail;
    }

    public CourseDetailEntity getCourse() {
        return course;
    }

    public VideoVH.VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public String getId() {
        return course.id;
    }

    public String getCourseId() {
        return course.id;
    }

    public String getAlbumId() {
        return course.album_id;
    }

    public String getTitle() {
        return course.title;
    }

    public String getDescription() {
        return course.description;
    }

    public String getPicUrl() {
        return course.pic;
    }

    /**
     * The course's web page, which is what a shared link opens.
     */
    public String getShareUrl() {
        return course.skip_url;
    }

    /**
     * A poster is drawn from the course picture, so there is none without one.
     */
    public boolean canSharePoster() {
        return !TextUtils.isEmpty(course.pic);
    }

    public boolean isOnlyView() {
        return course.isOnlyView();
    }

    /**
     * True while the course's limited-time free period is on.
     */
    public boolean isUnlocked() {
        return unlocked;
    }

    public boolean hasRoles() {
        return course.rolea != null && course.roleb != null;
    }

    public Role getFirstRole() {
        return Role.fromCourseRole(course.rolea);
    }

    public Role getSecondRole() {
        return Role.fromCourseRole(course.roleb);
    }

    /**
     * Blacklisted courses (ishow 0) show no dubbing rank.
     */
    public boolean isRankHidden() {
        return course.ishow == 0;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
