/*
 * Holds a social account's id, names, avatar URL and gender, all as strings.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class WeiboUserInfo implements Serializable,FZBean {
    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
    public String screen_name;
    public String profile_image_url;
    public String gender;
}
