/*
 * Describes one recharge price option, with bought and default flags read through isBuy and
 * isSelected.
 */
package refactor.business.me.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class RechargePriceEntity implements FZBean {
    /**
     * price : 6
     * is_buy : 0
     * isdefault : 0
     */

    public static ChangeQuickRedirect changeQuickRedirect;
    public float price;
    public int is_buy;
    public int isdefault;

    public boolean isBuy() {
        return is_buy == 1;
    }
    /**
     * With the sample isdefault 0 shown above, this returns false; only 1 marks the option as
     * selected.
     */
    public boolean isSelected() {
        return isdefault == 1;
    }
}
