/*
 * Holds one uploaded course from UGCModel.getVideoList: media, subtitle and title fields, int
 * status, immutable and progress values, and a long creation time.
 */
package com.fz.ugc.model.bean;

public class UGCVideoBean  implements IKeep{

    public String shows;
    public String duration;
    public long createTime;
    public String courseId;
    public int status;
    public String id;
    public String srt;
    public String video;
    public String title;
    public String subTitle;
    public String pic;
    public int immutable;
    public int progress;
    public String views;
    public String reason;
}
