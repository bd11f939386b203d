/*
 * Data holder for the main-course pay info: title, price and VIP price, a buy-days description,
 * and a type with a mini-program id and path that the fragment checks.
 */
package refactor.business.payDetail.mainCourse;

import refactor.common.base.FZBean;

public class MainCoursePayEntity implements FZBean {
    public String course_buy_days_desc;
    public String id;
    public int is_see;
    public float price;
    public String routine_mini_id;
    public String routine_path;
    public String title;
    public String type;
    public int unit_num;
    public float vip_price;
}
