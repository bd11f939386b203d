/*
 * Holds one draft-box item: cover, video, subtitle and title fields, a long creation time and the
 * related course ids.
 */
package com.fz.ugc.model.bean;

public class UGCDraftsBean implements IKeep {

    public String pic;
    public String duration;
    public String subTitle;
    public long createTime;
    public String id;
    public String video;
    public String title;
    public String srt;
    public String ugcUserCourseId;
    public String ugcMiniCourseId;
}
