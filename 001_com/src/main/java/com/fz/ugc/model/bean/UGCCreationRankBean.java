/*
 * Holds one entry of the creation ranking that CreationVH binds: cover, title, author, view count,
 * duration and ids.
 */
package com.fz.ugc.model.bean;

public class UGCCreationRankBean implements IKeep{

    public String pic;
    public int views;
    public String uid;
    public String nickname;
    public int duration;
    public String onlineId;
    public String title;
    public String productionId;
    public String avatar;
    public int redis_support;
    public int type;
    public String id;

}
