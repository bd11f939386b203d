/*
 * Holds one course item's display data. isBuy and isTop turn the int flags into booleans.
 */
package refactor.business.me.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class PersonAllDubExplainBean implements FZBean{
    public static ChangeQuickRedirect changeQuickRedirect;

    public int buy_times;
    public String id;
    public int is_pay;
    public String pic;
    public String sub_title;
    public String title;
    public int top;
    public int views;

    /**
     * Only 1 counts as bought; 0, 2 or any other value returns false.
     */
    public boolean isBuy() {
        return is_pay == 1;
    }

    public boolean isTop() {
        return top == 1;
    }
}
