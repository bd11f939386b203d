/*
 * Holds a main course's id, title, picture, description, and unit and join counts. isBuy is true
 * only when is_pay equals 1.
 */
package refactor.business.me.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class PersonAllMainCourseBean implements FZBean{

    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public int unit_num;
    public int joined_nums;
    public String title;
    public String pic;
    public String description;
    public int is_pay;

    public boolean isBuy() {
        return is_pay == 1;
    }
}
