/*
 * Holds a group's task entries split into finished and unfinished lists.
 */
package com.prilavex.peiyin.task;

import java.util.List;

import refactor.common.base.FZBean;

public class GroupTaskInfoList implements FZBean {
    public List<TaskFinishInfo> finish;
    public List<TaskFinishInfo> unfinish;
}
