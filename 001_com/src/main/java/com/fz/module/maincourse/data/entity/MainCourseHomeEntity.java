/*
 * Holds the data for the course home screen: a header with course, trial, purchase, membership and
 * questionnaire flags, and a list of units that each carry their lessons. The integer flags are
 * read through boolean helpers that treat only 1 as true, so 0, 2 or any other value reads as
 * false. The string flag is_svip is compared with "1". Only the questionnaire flag has a setter,
 * and it writes back 1 or 0.
 */
package com.fz.module.maincourse.data.entity;

import com.fz.module.maincourse.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MainCourseHomeEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String background_pic;
    public int total_lesson_num;
    public int experience_open;
    public String experience_time;
    public String type;
    public String is_buy;
    public String is_experience;
    public String is_free;
    public String teacher_button;
    public String is_svip;
    public int is_pay; // 是否支付0：未付费，1：已付费
    public int questionnaire;
    public String questionnaire_url;
    public String routine_mini_id;
    public String routine_path;
    public List<UnitEntity> list;

    public boolean isExperienceOpen() {
        return experience_open == 1;
    }

    public boolean isPay() {
        return is_pay == 1;
    }

    public boolean isShowQuestionnaire() {
        return questionnaire == 1;
    }

    public boolean isSvipJoinClass() {
        // Robust hook: if a patch handles this method, its Boolean result is returned. Otherwise a
        // null is_svip, or any text other than exactly "1", gives false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11263, new Class[]{}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : "1".equals(is_svip);
    }

    /**
     * Writes 1 for true and 0 for false, so isShowQuestionnaire reads back exactly the value that
     * was set.
     */
    public void setIsShowQuestionnaire(boolean isComplete) {
        this.questionnaire = isComplete ? 1 : 0;
    }

    public static class UnitEntity implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public String title;
        public int lesson_num;
        public int finish_lesson_num;
        public int is_feedback;
        public int is_try_listen;
        public int done_feedback;
        public List<LessonEntity> lesson;

        /**
         * Returns the finished share as a whole percent, truncated by integer division: 3 of 7
         * lessons gives 300 / 7 = 42. A lesson_num of 0 returns 0 instead of dividing by zero, and
         * finish_lesson_num is not clamped, so values above lesson_num give more than 100.
         */
        public int getCompleteProgress() {
            if (lesson_num != 0) {
                return finish_lesson_num * 100 / lesson_num;
            }
            return 0;
        }

        public boolean isShowFeedback() {
            return is_feedback == 1;
        }

        public boolean isTryListen() {
            return is_try_listen == 1;
        }

        public boolean isFeedbackComplete() {
            return done_feedback == 1;
        }
    }

    public static class LessonEntity implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public String title; // 课程名称
        public String pic; // 条目图标
        public String unit_id;
        public String lesson_package_id;
        public int type; // 课程条目类型。1：日历；2：看动画；3：做练习
        public int learn_status; // 课程条目学习状态。1已学习 2已完成
        public int course_report; // 是否需要显示学习单 0无需显示 1显示课程学习单，2课程报告
        public int hide_report; // 是否隐藏课程报告 0否 1是
        public String course_report_title; // 课程学习单标题
        public int is_exercise; // 当前课是否需要做练习

        /**
         * Only learn_status 2 counts as complete, so status 1 returns false here.
         */
        public boolean isComplete() {
            return learn_status == 2;
        }

        public boolean isShowCourseReport() {
            return course_report == 1;
        }

        public boolean isHideReport() {
            return hide_report == 1;
        }

        public boolean isExercise() {
            return is_exercise == 1;
        }
    }
}
