/*
 * The current user's ranking; GroupContributeFragment shows its avater, nickname, persionliveness
 * and persiontop in the header.
 */
package com.prilavex.peiyin.group.wrapper;

import refactor.common.base.FZBean;

public class GroupPersonTopInfo implements FZBean {
    public String avater;
    public int cousenum;
    public long lasttime;
    public String nickname;
    public int persionliveness;
    public int persiontop;
    public int rankvalue;
    public int uid;
}
