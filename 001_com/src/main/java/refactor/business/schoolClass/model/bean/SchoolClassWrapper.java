/*
 * Plain data holder that pairs one task with the teacher's auth status, an icon and a group; the
 * nested task bean keeps every task field as a string.
 */
package refactor.business.schoolClass.model.bean;

import java.util.ArrayList;

import refactor.common.base.FZBean;

public class SchoolClassWrapper implements FZBean {

    public TaskBean task;
    public FZTeacherAuthStatus teacherAuthStatus;
    public String icon;
    public String group;

    public static class TaskBean implements FZBean {
        public String id;
        public String num;
        public String group_id;
        public String group_name;
        public String join_word;
        public String finish_num;
        public String course_num;
        public String start_time;
        public String finish_time;
        public String course_finish_num;
        public String grade;
        public String group_image;

        /**
         * This is the one task field that is not a string, and it holds course entries typed by
         * FZTask's nested class.
         */
        public ArrayList<FZTask.TaskCourse> course_member_list;
    }
}
