/*
 * Bean with the same plan fields as TaskPlan, except that every field, choose_num included, is
 * kept as a String.
 */
package refactor.business.classTask.taskPlan;

import refactor.common.base.FZBean;

public class FZTaskPlanListDetail implements FZBean {
    public String cate_id;
    public String choose_num;
    public String course_list;
    public String desc;
    public String dif_level;
    public String id;
    public String title;
}
