/*
 * Describes one payment method from the server. The default and display flags are ints where only
 * 1 means default or shown.
 */
package refactor.business.commonPay.base;

import refactor.common.base.FZBean;

/**
 * 支付方式bean类
 */
public class PayWay implements FZBean {

    public int type;
    public String gateway;
    public String name;
    public String tag;
    public String description;
    private int is_default;
    private int is_display;

    public boolean isDefault() {
        return is_default == 1;
    }

    /**
     * Any value other than 1, including an unset 0, hides the method.
     */
    public boolean isHide() {
        return is_display != 1;
    }

    public void setIsHide(boolean isHide) {
        is_display = isHide ? 0 : 1;
    }
}
