/*
 * Holds one course's task data in snake_case fields, and its day lists come either flat in
 * day_list or grouped by unit in unit_day_list. Most flags are strings, and the helper methods
 * turn them into booleans with null-safe "1".equals checks, so null or any other value reads as
 * false. The class also serves as an ad-jump target, but only getSchemeUrl and getStringType
 * return values; the other interface methods return null or false, so a jump carries just
 * recommend_course_link as a scheme.
 */
package com.fz.module.lightlesson.lessonMain.bean;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.data.IKeep;
import com.fz.module.service.service.AdJumpService;

import java.util.List;

public class FZClassTaskEntity implements IKeep, AdJumpService.AdJumpInterface {
    /**
     * The three buy_formal fields and is_sell are private and are read only through the getters
     * and flag methods below.
     */
    private String buy_formal_pic;
    private String buy_formal_url;
    //1：展示购买正价课按钮
    private String buy_formal_status;
    //是否是续费课程    1：展示续费课程按钮
    public String is_renewal;
    //是否为亲亲熊外教课程 1是
    public String is_qqm;
    //是否为可幼课程
    public String is_lenaring_class_id;
    //试听课标识 1试听
    public String course_type;
    //0：未开启   1：开启
    public int experience_open;
    //结束体验时间戳
    public long experience_time;
    public int finish_courses;
    //巩固句子
    public String grasp_sentence;
    //巩固单词
    public String grasp_vocabulary;
    //口语输出
    public String speaking_outputs;
    public String total_days;
    public String achieve_stars;
    public String course_level;
    public String cumulative_minutes;
    public String content_type;
    public String complete_url;
    //打卡最小天数
    public String min_punch_day;
    //课程剩余课节数
    public int surplus_lessons;
    //课程解锁课数
    public String unlock_lessons;
    //课程总课数
    public String total_lessons;
    public String course_id;
    public String vip_days;
    public String vip_endtime;
    public String introduce_video;
    public String introduce_teacher;
    public String introduce_cashback;
    //课程封面
    public String course_cover;
    public String course_title;

    //等级id
    public String level_id;
    //cocos路由
    public String routine_path;
    public String routine_mini_id;
    //等级
    public String level_name;
    //排序用到数字  新增课程做对比用
    public String level_sort;

    //推荐课程 url
    public String recommend_course_link;
    public String recommend_course_cover;
    public String recommend_course_title;

    public List<FZDayInfo> day_list;
    public List<FZLessonUnitInfo> unit_day_list;
    public String add_teacher_url;
    //购买浮标
    public String sell_url;
    public String sell_icon;
    // 是否可购买正价课  1-是   0-否
    private int is_sell;
    // 是否展示加老师页面
    public int show_join_teacher;

    public String getBuyFormalPic() {
        return buy_formal_pic;
    }

    public String getBuyFormalUrl() {
        return buy_formal_url;
    }

    /**
     * Only the exact value 1 counts; 0 or any other number hides the page.
     */
    public boolean getIsShowJoinTeacher() {
        return show_join_teacher == 1;
    }

    //是否为续费课程
    public boolean isRenewal() {
        return "1".equals(is_renewal);
    }

    //是否展示正价购买按钮
    public boolean isShowBuyFormal() {
        return "1".equals(buy_formal_status);
    }

    //试听课  type为1为试听课
    public boolean isExperienceClass() {
        return "1".equals(course_type);
    }

    //是否开启体验课
    public boolean isExperienceOpen() {
        return experience_open == 1;
    }

    public boolean isShowFloatButton() {
        return is_sell == 1;
    }

    /**
     * Null or empty level_sort gives -1, and "3" gives 3, but a non-numeric string such as "2a"
     * makes parseInt throw NumberFormatException to the caller.
     */
    public int getLevel() {
        if (FZUtils.isNullOrEmpty(level_sort)) {
            return -1;
        }
        return Integer.parseInt(level_sort);
    }

    @Override
    public String getSchemeUrl() {
        return recommend_course_link;
    }

    /**
     * Any parse failure, including null vip_days, returns 0; "30" returns 30.
     */
    public int getVipDay() {
        try {
            return Integer.parseInt(vip_days);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getSharePic() {
        return null;
    }

    /**
     * Tells the jump service to treat getSchemeUrl as a scheme link.
     */
    @Override
    public String getStringType() {
        return "scheme";
    }

    @Override
    public boolean isShare() {
        return false;
    }

    @Override
    public String tyid() {
        return null;
    }

    /**
     * One unit: a display name, an id and the days that belong to it, rendered as a nested list by
     * LessonUnitVH.
     */
    public static class FZLessonUnitInfo implements IKeep {
        public String unit_name;
        public String unit_id;
        public List<FZDayInfo> list;
    }

    public static class FZDayInfo implements IKeep {
        //day
        public String day;
        //day id
        public String id;
        //title
        public String title;
        //封面
        public String cover;
        //是否锁定 1锁定
        public String lock;
        //今日解锁
        public String is_today;
        //出场课别名
        public String alias;
        //完成时间戳 0代表未完成
        public String finish_time;
        //开放时间（秒）
        public long create_time;
        //获得星星数量
        public String achieve_stars;

        /**
         * Only "1" means locked; null or "0" read as unlocked here.
         */
        public boolean isLock() {
            return "1".equals(lock);
        }
    }

}
