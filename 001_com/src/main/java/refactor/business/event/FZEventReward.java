/*
 * Carries a single int type code, taken unchanged from the constructor.
 */
package refactor.business.event;

import refactor.common.base.FZBean;

public class FZEventReward implements FZBean {
    //　reward弹窗的类型
    public int type;
    public FZEventReward(int type) {
        this.type = type;
    }
}
