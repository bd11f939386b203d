/*
 * Task data for class task lists, with Serializable nested course entries. Status codes are the
 * four constants; isEnd and isUnComplete each test a single code, so deleted (2) and invalid (3)
 * make both return false. Completion (is_complete) and checking (if_check) are kept apart from
 * status and read through their own helpers.
 */
package refactor.business.schoolClass.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

import refactor.common.base.FZBean;

public class FZTask implements FZBean, Serializable {

    public static final int STATUS_NOT_COMPLETE = 0;
    public static final int STATUS_FINISH = 1;
    public static final int STATUS_DELETED = 2;
    public static final int STATUS_INVALID = 3;

    /**
     * Pins the serialization version, so streams written before a field change are still read as
     * this class.
     */
    private static final long serialVersionUID = 1L;

    public String group_id;//特殊情况，C/D端为group_id，学生端为task_id
    public String task_id;//特殊情况，C/D端为group_id，学生端为task_id
    public String group_name;
    public String nickname;
    public ArrayList<TaskCourse> course_member_list;    // 作业包含的课程列表
    public String[] member_avatar_list;
    public String img;
    public int status;              //0未完成；1完成；2已删除(未完成大作业到达截止时间后需要改变前端icon状态为“已删除”)
    public String code;             //班级码
    public String grade;
    public String uid;
    public String course_finish_num;//个人作业完成数目
    public boolean isShowTime;
    public boolean isFinalItem;// 该项是否是同一天任务中的最后一项
    public boolean isFirstItem;// 该项是否是同一天任务中的第一项
    public int num;//最大学生数
    public int is_complete;//是否完成，0未完成，1完成
    public long finish_time;//到期时间
    public String update_shows;//课程名称+封面
    public String remark;
    public String join_word;
    public int finish_num;          // 完成人数
    public int if_check;

    public long start_time;         // C端/D端参与时间
    public long create_time;             // 学生端参与时间

    /**
     * TaskCourse is an inner class and needs an enclosing FZTask; this creates one tied to this
     * task.
     */
    public TaskCourse newTaskCourse() {
        return new TaskCourse();
    }

    /**
     * Reads create_time only; start_time is never consulted here.
     */
    public long getTime() {
        return create_time;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public boolean isEnd() {
        return status == STATUS_FINISH;
    }

    public long getEndTime() {
        return finish_time;
    }

    public boolean isChecked() {
        return if_check == 1;
    }

    public boolean isCompleted() {
        return is_complete == 1;
    }

    public int getCompletedCount() {
        return finish_num;
    }

    public String getGroupId() {
        return group_id;
    }

    public String getTaskId() {
        return task_id;
    }

    public String getCover() {
        return img;
    }

    public boolean isUnComplete() {
        return status == STATUS_NOT_COMPLETE;
    }

    /**
     * A missing course list counts as zero courses rather than failing.
     */
    public int getCourseCount() {
        return course_member_list != null ? course_member_list.size() : 0;
    }

    public int getMaxStudent() {
        return num;
    }

    public String getName() {
        return group_name;
    }

    /**
     * Non-static, so each entry keeps a reference to its enclosing FZTask, and serializing an
     * entry also writes that task.
     */
    public class TaskCourse implements FZBean, Serializable {

        public String course_id;
        public String course_name;
        public int is_vip;
        public String img;

        public boolean isVipCourse() {
            return is_vip == 1;
        }

    }
}
