/*
 * Holds a recommended show. Gson's @SerializedName maps each JSON key onto a private camel-case
 * field, so courseId reads course_id and isHide reads is_hide. The fields are reached only through
 * getter and setter pairs, which store and return values without checks. Counts such as comments,
 * supports and views arrive as strings, so callers must parse them; isHide is the only int.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class ShowRecommendEntity implements IKeep{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The annotation value, not the Java field name, must match the server key, so a field can be
     * renamed only while its annotation stays the same.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("comments")
    private String comments;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("uid")
    private String uid;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("sort")
    private String sort;
    @SerializedName("area")
    private String area;
    @SerializedName("rank")
    private String rank;
    @SerializedName("audio")
    private String audio;
    /**
     * This is the only numeric field, so a missing is_hide leaves the default 0 after Gson
     * parsing.
     */
    @SerializedName("is_hide")
    private int isHide;
    @SerializedName("supports")
    private String supports;
    @SerializedName("album_id")
    private String albumId;
    @SerializedName("school")
    private String school;
    @SerializedName("course_title")
    private String courseTitle;
    @SerializedName("info")
    private String info;
    @SerializedName("pic")
    private String pic;
    @SerializedName("video")
    private String video;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * views and supports are strings here, unlike the int counters in MoreShowEntity.
     */
    @SerializedName("views")
    private String views;
    @SerializedName("show_vip")
    private String showVip;
    @SerializedName("nickname")
    private String nickname;
    /**
     * school_str is a separate key from school, and each must be read and set on its own.
     */
    @SerializedName("school_str")
    private String schoolStr;

    /**
     * Getters return the stored reference directly and return null when the key was absent from
     * the JSON.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters assign without validation. Gson fills the fields directly by reflection, so these
     * setters are not called during parsing.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * Returns the raw is_hide integer; no method here turns it into a boolean.
     */
    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public String getSupports() {
        return supports;
    }

    public void setSupports(String supports) {
        this.supports = supports;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * Returns the raw show_vip text; unlike ShowDetailEntity, this class has no isVipCourse
     * helper.
     */
    public String getShowVip() {
        return showVip;
    }

    public void setShowVip(String showVip) {
        this.showVip = showVip;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSchoolStr() {
        return schoolStr;
    }

    public void setSchoolStr(String schoolStr) {
        this.schoolStr = schoolStr;
    }
}
