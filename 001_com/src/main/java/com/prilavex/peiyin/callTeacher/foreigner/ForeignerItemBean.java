package com.prilavex.peiyin.callTeacher.foreigner;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * One foreign teacher in the call-a-teacher list.
 */
public class ForeignerItemBean extends CommonBean implements Serializable, FZBean {
    public int tch_id;
    public String avatar;
    public String nickname;
    public String country_cn;
    /** 在线时长（秒） */
    public int total_online;
    public int star;
    /** 0 离线，1 在线，2 忙碌 */
    public int is_online;
    /** 1 是推荐的老师 */
    public int is_top;
}
