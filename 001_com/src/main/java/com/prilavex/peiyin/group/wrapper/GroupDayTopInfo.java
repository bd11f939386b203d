/*
 * One member's daily entry; GroupDubAdapter shows its nickname, avatar and dailyliveness, and
 * opens profiles by uid.
 */
package com.prilavex.peiyin.group.wrapper;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class GroupDayTopInfo implements Serializable, FZBean {
    public String avatar;
    public int dailyliveness;
    public long lasttime;
    public String nickname;
    public int rank;
    public int shownum;
    public int uid;
}
