/*
 * Holds one work from a personal dubbing page as public fields with no logic, carrying the work's
 * counts, media and ids plus the author's nickname, avatar and school string.
 */
package com.prilavex.peiyin.group.wrapper;

import refactor.common.base.FZBean;

/**
 * 配音秀个人主页作品，包含school_str以及nickname,avatar
 */

public class PersonDayShowCourse implements FZBean {
    public int id;
    public String pic;
    public int views;
    public int supports;
    public int comments;
    public String course_title;
    public int uid;
    public int course_id;
    public String video;
    public int album_id;
    public String create_time;

    public String sort;//参演作品排列顺序
    public String nickname;
    public String avatar;
    public String school_str;
}
