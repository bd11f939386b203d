/*
 * Plain serializable holder for one group-buy record: order id, the user's id, name and avatar,
 * the two head counts, and current and end time, all kept as strings.
 */
package com.fz.module.maincourse.data.entity;

import com.fz.module.maincourse.data.IKeep;

import java.io.Serializable;

public class GroupBookingEntity implements IKeep, Serializable{
    public String id;//订单pid
    public String uid; //用户id
    public String nickname;//用户名
    public String avatar;//用户头像
    public String collage_people;//当前成团人数
    public String now_people;//已有人数
    public String current_time;//当前时间
    public String end_time;//拼团结束时间
}
