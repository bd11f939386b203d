/*
 * Serializable data bean for a group task, holding creator, timing, rank and level details, plus a
 * list of Work entries that each name one course with its completeness.
 */
package com.prilavex.peiyin.group.wrapper;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class GroupWork implements Serializable, FZBean {
    /**
     * A fixed version id lets serialized objects still load after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    public long create_time;
    public String nickname;
    public String img;
    public int id;
    public String group_id;
    public String groupName;
    public int course_num;
    public int uid;
    public int left_time;
    public long end_time;
    public String rank;
    public String remark;
    public int level;
    public boolean isTransClass;

    public List<Work> course_list;

    /**
     * Work must itself be Serializable, because serializing a GroupWork also serializes every
     * element of course_list.
     */
    public static class Work implements Serializable{
        private static final long serialVersionUID = 1L;
        public int task_id;
        public long course_id;
        public String course_name;
        public String completeness;
        public int show_id;
        public int id;
        public int isalbum;
        public String img;
    }


}
