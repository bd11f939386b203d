/*
 * One teacher entry, parsed from JSON and bound to a row by TeacherAdapter.
 */
package com.prilavex.peiyin.callTeacher;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class TeacherBean implements Serializable, FZBean {
    public String avatar;
    public String nickname;
    public int tch_id;
    public long total_time;
    public String sex;
    public int top;//1是推荐的老师
    /**
     * TeacherAdapter handles 0, 1 and 2 and dims the avatar for 0.
     */
    public int is_online;
    public float price;
    @SerializedName("rank")
    public int medal;
}
