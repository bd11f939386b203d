/*
 * Parses the grade centre response: the user's growth progress, the level list with each level's
 * privileges, the task list and a link. Every nested type is a plain field holder with no logic.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

import java.util.List;

public class GradeCenterBean implements IKeep {

    public GrowInfo grow_info;
    public List<Level> level;
    public List<Task> task;
    public String more_privilege_url;

    /**
     * Growth points and next-level thresholds, with is_pop and pop_level controlling the level-up
     * popup.
     */
    public static class GrowInfo implements IKeep {
        public int grow; // 成长值
        /**
         * Together with next_up_grow, gives the next level's starting point and the growth it
         * needs.
         */
        public int next_start_grow; // 下一级 起点
        public int next_up_grow; // 下一级 需要的成长值
        public int is_pop; // 是否弹出升级成功
        public int pop_level; // 弹出等级
        public int grow_level;
        public int next_level;
        public int next_privilege_num;
    }

    /**
     * One level spans start_grow to end_grow; is_lock is an int flag.
     */
    public static class Level implements IKeep {
        public String id;
        public int start_grow;
        public int end_grow;
        public String name;
        public String bg_pic;
        public String small_level_pic; // 图标
        public String big_level_pic; // 证书
        public int is_lock;
        public String certificate_pic;
        public String certificate_name;
        public String status;
        public String create_time;
        public String sort;
        public int level_id;
        /**
         * The privileges granted at this level.
         */
        public List<Privilege> privilege;
    }

    /**
     * Each privilege has separate svip and vip reward strings.
     */
    public static class Privilege implements IKeep {
        public String id;
        public String title;
        public String pic;
        public int level_id;
        public String svip_prize;
        public String vip_prize;
        public String description;
        public String unit;
        public String unit_str;
        public String status;
        public String create_time;
        public String sort;
        public String remark;
    }

    /**
     * max_num is a string while per_num and today_num are ints, so comparing them means parsing
     * max_num first.
     */
    public static class Task implements IKeep {
        public String id;
        public String title;
        public String description;
        public String remark;
        public String unit;
        public String max_num;
        public int per_num;
        public String status;
        public String create_time;
        public String sort;
        public int today_num;
    }


}
