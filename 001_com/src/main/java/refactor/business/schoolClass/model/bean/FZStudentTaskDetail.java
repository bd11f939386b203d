/*
 * Student view of a task's details: per-course TaskDetail entries, the teacher's comment fields,
 * and word test results. Its boolean helpers read string flags where "1" means true; any other
 * value, including "0", reads false.
 */
package refactor.business.schoolClass.model.bean;

import android.text.TextUtils;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * 学生查看任务详情Bean
 */
public class FZStudentTaskDetail implements FZBean {

    public List<TaskDetail> list;
    public String comment;

    public String is_star;

    public String comment_type;
    public String comment_duration;

    public String score_first;

    public String group_id;         // 大作业任务ID

    public int vip_free;

    public String remark;

    // 单词测试结果
    public List<WordTrain> word_train_list;

    /**
     * Calls equals on score_first itself, so the field must be set before this is called; the same
     * holds for isStar with is_star and for isVip and isFinish.
     */
    public boolean isFirst() {
        return score_first.equals("1");
    }

    public boolean isStar() {
        return is_star.equals("1");
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as no remark.
     */
    public boolean hasRemark() {
        return !TextUtils.isEmpty(remark);
    }

    public static class WordTrain implements FZBean {
        public String word;
        public String right;
        public String wrong;
    }

    public static class TaskDetail implements FZBean {
        public int show_id;             // 课程作业LastId ，未完成为0
        public String task_status;      // 任务状态 0 未完成  1 完成
        public String course_id;        // 课程ID

        public int course_finish_num;
        public int use_time;            // 单位秒

        public String img;              // 任务背景图
        public String course_name;      // 课程名称
        public String is_vip;           // 课程是否为VIP 0否 1是
        public int score;               // 课程最终分数

        public String remark;

        public String word_total;
        public String word_right_num;

        public boolean isVip() {
            return is_vip.equals("1");
        }

        /**
         * Reads task_status, while isCompleted reads show_id; the two come from different fields
         * and are checked separately.
         */
        public boolean isFinish() {
            return task_status.equals("1");
        }

        public boolean isCompleted() {
            return show_id != 0;
        }

        /**
         * Short times are checked before completion, so 45 seconds returns "45秒" even when show_id
         * is 0; otherwise zero or less, or show_id 0, returns "未完成".
         */
        public String getCompleteTime() {
            if (use_time < 60 && use_time > 0){
                return use_time + "秒";
            }
            if (use_time <= 0 || !isCompleted()) {
                return "未完成";
            } else {
                // Splits seconds into minutes and remainder: 125 gives "2分5秒", while 120 gives
                // "2分" because a zero remainder is dropped.
                int minutes = use_time / 60;
                int second = use_time % 60;
                String minutesStr = minutes + "分";
                String secondStr = "";
                if (second > 0) {
                    secondStr = second + "秒";
                    minutesStr = minutesStr + secondStr;
                }
                return "" + minutesStr;
            }
        }
    }

    public boolean isTaskFreeGrade(){
        return vip_free == 1;
    }
}
