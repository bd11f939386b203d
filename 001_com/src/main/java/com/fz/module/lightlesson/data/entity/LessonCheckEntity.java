/*
 * Describes a course's purchase and access state, along with display fields, level questions and
 * an optional promotion. Int flags are tested as 1 == field. String flags are tested as
 * "1".equals(field), which returns false for null. isFreeBuy and isTryListen first let PatchProxy
 * supply the result when it supports the call.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LessonCheckEntity implements IKeep, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * type and content_type are plain Strings; nothing in this class reads them.
     */
    public String type;

    //课程封面
    public String cover;
    public String content_type;
    //路由
    public String routine_path;

    public String routine_mini_id;

    //标题
    public String title;
    //背景图
    public String introduce_pic;
    //跳转url
    public String introduce_url;
    public String collage_url;

    public String collage_id;

    //是否支持免费试听
    public String is_try_listen;

    // 0元公开课是否开课(1:开课)
    public int experience_open;

    //是否支持0元公开课
    public int is_experience;

    //是否支持拼团
    public int is_collage;

    //是否已购（1:已经)
    public int is_buy;

    //是否支持免费专区
    public String is_free;

    /**
     * Returns the background image held in introduce_pic.
     */
    public String getBackground_pic() {
        return introduce_pic;
    }

    /**
     * True only when experience_open is 1; 0 or any other code gives false.
     */
    public boolean is0FreeCourseStart() {
        //是否开课
        return  1 == experience_open;
    }

    public boolean isCollage() {
        //是否拼团
        return 1 == is_collage;
    }

    public boolean isJoinOFreeCourse() {
        //是否参加过0元公开课
        return 1 == is_experience;
    }

    public boolean isFreeBuy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7768, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "1".equals(is_free);
    }

    public boolean isBuy() {
        //是否已购买
        return 1 == is_buy;
    }

    public boolean isTryListen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7767, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "1".equals(is_try_listen);
    }

    public String experience_time;
    public List<LevelQuestion> level_questions;

    public Promotion promotion;

    /**
     * options is declared as a LinkedHashMap, so its entries iterate in insertion order. next is
     * declared as a plain Map, which gives no such guarantee.
     */
    public static class LevelQuestion implements IKeep, Serializable {
        public String id;
        public String title;
        public Map<String,String> next;
        public LinkedHashMap<String,String> options;
    }
    /**
     * type takes the codes 1 to 3 defined below. end_time is a long, unlike the String time fields
     * elsewhere in this file.
     */
    public static class Promotion implements IKeep, Serializable {

        //优惠卷
        public static final int TYPE_COUPON = 1;
        //限量抢购
        public static final int TYPE_LIMIT_COUNT = 2;
        //限时抢购
        public static final int TYPE_LIMIT_TIME = 3;

        public String title;
        public String id;
        public String introduce_url;
        public int total_num;
        public int remain_num;
        public long end_time;

        public int type;

    }
}
