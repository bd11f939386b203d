/*
 * Carries a single mutable action-power score, which stays zero until setActionPower is called.
 */
package refactor.business.learn.report;

import refactor.common.base.FZBean;

public class ReportActionPower implements FZBean {
    private int action_power;

    public int getActionPower() {
        return action_power;
    }

    public void setActionPower(int action_power) {
        this.action_power = action_power;
    }
}
