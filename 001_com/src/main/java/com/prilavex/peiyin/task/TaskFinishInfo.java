/*
 * Public-field record of one entry in GroupTaskInfoList's finish or unfinish lists.
 */
package com.prilavex.peiyin.task;

import refactor.common.base.FZBean;

public class TaskFinishInfo implements FZBean {
    public int avatar;
    public int id;
    public String image;
    public String nickname;
    public int show_id;
}
