/*
 * Bean for one teacher course row, with ids, titles, times and price kept as strings, plus a
 * display flag isShowLine.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

public class FZTeacherCourse implements FZBean {

    public int id;
    public String lesson_id;
    public String uid;
    public String create_time;
    public int state;
    public String module_type;
    public String module_title;
    public String title;
    public String cur_num;
    public String total_time;
    public String nickname;
    public String cover;
    public String lesson_time;
    public String end_time;
    public String price;

    //是否显示竖线走势图
    public boolean isShowLine;
}
