package com.fz.ugc.model.bean;

public class UGCBoxDetailBean  implements IKeep {

    public int suitable_crowd;
    public String description;
    public String srt;
    public String parent_nature_id;
    public String ugc_activity_title;
    public String video;
    public String title;
    public String nature_id;
    public String pic;
    public String ugc_activity_id;
    public String sub_title;
    public String tag;
    public int copyright;
}
