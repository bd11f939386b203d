/*
 * Invite payload; isRemind is true only when if_remind is exactly 1.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZInviteInfo implements FZBean {
    public String message;
    public String url;
    private int if_remind;

    public boolean isRemind() {
        return 1 == if_remind;
    }

}
