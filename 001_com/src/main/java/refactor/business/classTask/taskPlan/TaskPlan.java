/*
 * Serializable bean for one task plan; unlike FZTaskPlanListDetail, it holds choose_num as an int.
 */
package refactor.business.classTask.taskPlan;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class TaskPlan implements FZBean,Serializable{

    //分类id
    public String cate_id;
    //选学数
    public int choose_num;
    //课节列表
    public String course_list;
    //计划描述
    public String desc;
    //难度等级
    public String dif_level;
    //计划id
    public String id;
    //计划标题
    public String title;
}
