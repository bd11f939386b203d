/*
 * One leaderboard row: the user id, mobile, nickname, sex and avatar, plus the new and total
 * counts, all numbers as ints.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 *   推广返利页面的 排行榜
 */
public class RecommendRankInfo implements Serializable,FZBean {

    private static final long serialVersionUID = 1L;

    public int uid;
    public String mobile;
    public String nickname;
    public int sex;
    public int new_num;
    public int total_num;
    public String avatar;
    
}
