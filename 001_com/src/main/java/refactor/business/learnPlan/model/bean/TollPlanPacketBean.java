/*
 * One package option: a length in days, sale text, a discount and a chosen flag.
 */
package refactor.business.learnPlan.model.bean;

import refactor.common.base.FZBean;

public class TollPlanPacketBean implements FZBean {

    public String id;
    public int days;
    public String sale;
    public int choose;
    public float discount;

    public boolean isChosen() {
        // Only choose 1 counts as chosen; 0 or any other value does not.
        return choose == 1;
    }
}
