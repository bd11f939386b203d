/*
 * Holds one purchasable plan from the buy package; choose is stored as 1 or 0, and the presenter
 * sets isSelected on the chosen plan.
 */
package refactor.business.tvLive.buy;

import java.util.List;

import refactor.common.base.FZBean;

public class LiveTvBuyPrice implements FZBean {

    public String id;
    public int days;
    /**
     * 优惠价
     */
    public float discount;
    public String amount;
    public String sale;
    public int choose;
    public String desc;
    public List<String> content;
    public boolean isSelected;

    public boolean isChoose() {
        return choose == 1;
    }

    public void setChoose(boolean choose) {
        this.choose = choose ? 1 : 0;
    }
}
