/*
 * Holds one short video from the upload list: counts kept as strings, a long creation time, an int
 * status, immutable and showType values, and media and activity ids.
 */
package com.fz.ugc.model.bean;

public class UGCSmallVideoBean implements IKeep {

    public String supports;
    public String pic;
    public String views;
    public String id;
    public String duration;
    public String miniCourseId;
    public String ugcNickname;
    public String comments;
    public long createTime;
    public int status;
    public String tag;
    public String title;
    public String reason;
    public int immutable;
    public int showType;
    public String video;
    public String ugcActivityId;
}
