/*
 * Describes one open group booking: its times, the required and current head counts, and a user's
 * avatar, nickname and uid, all kept as Strings.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

import java.io.Serializable;

/**
 * 组团列表
 */

public class GroupBookingEntity implements IKeep ,Serializable{

    //组团id
    public String id;
    public String end_time;
    public String collage_people;
    public String now_people;
    public String current_time;
    public String avatar;
    public String nickname;
    public String uid;

}
