package com.fz.module.maincourse.data.entity;

import com.fz.module.maincourse.data.IKeep;

import java.io.Serializable;

/**
 * Plain data holder for one group-buy order; every field, including the status and counts, arrives
 * as a string and is compared as text, not parsed.
 */
public class GroupBookingDetailEntity implements IKeep, Serializable{
    public String id;//拼团记录的订单pid
    public String main_course_pid;//主课程id'
    public String status;//0待付款，1已付款未成团，2拼团成功
    public String collage_num;//拼团需要（当前）人数
    public String title;//主课标题
    public String cover;//主课封面图
    public String valid_time;//课程有效期
    public String amount;//拼团价格
    public String old_amount;//原价
    public String days;//参团时效、  拼团成功后【NO.1回到直播间】与【观看直播课】 按钮替换
    public String people;//成团人数详情（{{people}}人拼团）
    public String desc;//介绍
}
