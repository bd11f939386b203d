/*
 * Holds one member's liveness-ranking entry; a single synthetic instance also carries the top
 * three entries in its top fields.
 */
package refactor.business.circle.rank.bean;

import refactor.common.base.FZBean;

public class LivenessItemInfo implements FZBean {
    /**
     * id
     */
    public String id;

    /**
     * 头像
     */
    public String image;

    /**
     * 昵称
     */
    public String name;

    /**
     * 活跃值
     */
    public int liveness;

    public int is_vip;
    public int is_svip;

    /**
     * Set only on the header item the presenter builds; ordinary entries leave them null.
     */
    public LivenessItemInfo top1;
    public LivenessItemInfo top2;
    public LivenessItemInfo top3;

    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    public boolean isSVip() {
        return is_svip == 1;
    }

    /**
     * 是否 VIP
     *
     * @return vip 标志
     */
    public boolean isVip() {
        return is_vip == 1 || is_svip == 1;
    }
}
