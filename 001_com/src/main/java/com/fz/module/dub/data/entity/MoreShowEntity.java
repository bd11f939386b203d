/*
 * Plain record of a show with its user profile, counts, course link and media fields;
 * RankShowEntity extends it without adding anything, so both share these fields.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

public class MoreShowEntity implements IKeep {

    public String uid;
    public String nickname;
    public String avatar;
    public String avatarFrame;
    public int is_vip;
    public int is_svip;
    public int is_talent;
    public int shows;
    public int views;
    public String id;
    public String course_id;
    public String title;
    public int duration;
    public String dav;
    public String pic;
    public int dv_type;
    public int redis_support;

}
