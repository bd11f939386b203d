/*
 * Holds a recommending user's profile and referral data, and keeps every field, even id and sex,
 * as a string.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class RecommendInfo implements Serializable,FZBean {
    private static final long serialVersionUID = 1L;
    public String id;
    public String nickname;
    public String sex;
    public String spreads;
    public String spread_url;
    public String spread_notice;
    public String avatar;
}
