/*
 * Data holder for one cooperation message, with int VIP flags read as booleans.
 */
package refactor.business.message.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class CooperationMsgEntity implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String avatar;
    public String content;
    public String from_uid;
    public int is_svip;
    public int is_vip;
    public String nickname;
    public String tyid;

    /**
     * Only the value 1 counts, so 0, 2 or -1 all read as false.
     */
    public boolean isSvip() {
        return this.is_svip == 1;
    }

    public boolean isVip() {
        return this.is_vip == 1;
    }
}
