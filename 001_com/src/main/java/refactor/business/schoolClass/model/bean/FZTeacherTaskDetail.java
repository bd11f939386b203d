/*
 * Teacher view of one task: task metadata, sharing fields, and a per-student FZStudentInfo list in
 * task_lists. Courses reuse FZTask.TaskCourse, and the status constants repeat FZTask's values 0
 * to 3.
 */
package refactor.business.schoolClass.model.bean;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

public class FZTeacherTaskDetail implements FZBean {

    public int id;

    public String task_id;

    public String group_id;
    public long create_time;//" => "任务创建时间",
    public String remark;//" => "任务描述",
    public String img;//" => "任务封面",
    public String group_name;//" => "班级名称",
    public String nickname;//" => "创建老师姓名",
    public String uid;//" => "创建老师ID"
    public int num;//" => "限制人数",
    public int finish_num;//" => "完成人数",
    public long start_time;//" => "任务创建时间",
    public long finish_time;//" => "截止时间",
    public int if_check;//" => "是否验收大作业,(0:未验收，1：已验收)"
    public List<FZStudentInfo> task_lists;

    public int avg_score;//" 平均分

    public String share_username;//" => "分享人"
    public String share_desc;//" => "分享描述"
    public String share_title;//" => "分享标题"
    public String share_path;//" => "分享支付宝路径"
    public String share_pic;//" => "分享图片地址"
    public int task_status;//" => "创建课程是否完成,0：未完成，1，已完成",
    public String is_set_star;//"是否设置过优秀作业"
    public int push;//"是否开启孩子均完成推送 1是 0否"

    public int course_finish_num;
    /**
     * Element type is FZTask's non-static TaskCourse, shared with FZTask's own course list.
     */
    public ArrayList<FZTask.TaskCourse> course_member_list;    // 作业包含的课程列表

    /**
     * Same numbers as FZTask's constants, so the two sets must be changed together.
     */
    public static final int STATUS_NOT_COMPLETE = 0;
    public static final int STATUS_FINISH = 1;
    public static final int STATUS_DELETED = 2;
    public static final int STATUS_INVALID = 3;

    public static class FZStudentInfo implements FZBean {
        public String is_star;
        public String comment_type;
        public String comment;
        public int use_time;

        public String word_right_num;
        public String word_total;
        public String is_complete;//" => "是否完成大作业任务：0为未完成；1为已完成",个人作业id>0则是已完成
        public String is_update;//" => "是否可以重新提交：0没有；1有",
        public String uid;//" => "同学ID",
        public String nickname;//" => "同学姓名",
        public int score;//" => "同学分数"（没有完成的同学用 - 展示）,
        public int finish_num;//已阅作业（音频+单词）数目,
        public int task_course_num;//总作业数目
        public boolean showSetStar;
        /**
         * Starts false for every student; nothing in this class sets it.
         */
        public boolean isFinish = false;

        /**
         * Calls equals on is_star itself, so it must be set; only "1" counts as starred.
         */
        public boolean isStar(){
            return is_star.equals("1");
        }

        /**
         * Negative scores show as "-": -1 gives "-", 0 gives "0", and 85 gives "85".
         */
        public String getScore(){
            if (score < 0){
                return "-";
            }
            return score+"";
        }

    }
}
