/*
 * Describes one profile visitor: the two user ids, display profile fields, info text, two
 * follow-state ints and an update time string.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class Visitor implements Serializable,FZBean {
    private static final long serialVersionUID = 1L;

    public long id;
    public int uid;
    public int visitor_uid;
    public String nickname;
    public String avatar;
    public int sex;
    public String area;

    public String info;
    /**
     * is_follow and is_following are separate ints, and nothing in this class links them or gives
     * their values a meaning.
     */
    public int is_follow;
    public int is_following;
    public String update_time;

}
