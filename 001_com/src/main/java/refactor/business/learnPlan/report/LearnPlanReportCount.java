/*
 * Holds one figure in the report's statistics list: a title, a unit label, the number and a type.
 * The three-argument constructor leaves type at 0, which matches neither TYPE_ constant.
 * isUnKnowWord stays false unless it is assigned.
 */
package refactor.business.learnPlan.report;

import refactor.common.base.FZBean;

public class LearnPlanReportCount implements FZBean {

    public static final int TYPE_UNKNOW_WORD = 1;
    public static final int TYPE_ERROR_WORD = 2;

    public String title;
    public String unit;
    public int count;
    public boolean isUnKnowWord;   //是否是生词数
    public int type;  //类型

    LearnPlanReportCount(String title, String unit, int count){

        this.title = title;
        this.unit = unit;
        this.count = count;
    }

    LearnPlanReportCount(String title , String unit , int count , int type){
        this.title = title;
        this.unit = unit;
        this.count = count;
        this.type = type;
    }

}
