/*
 * Exposes a contest user's private fields through the read-only FZIUser getters.
 */
package refactor.business.contest.model.bean;

import refactor.common.base.FZIUser;

public class FZContestUser implements FZIUser {
    private String uid;
    private String nickname;
    private String avatar;
    private int is_vip;

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getNickName() {
        return nickname;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public boolean isVip() {
        // Any value of 1 or more counts as VIP, so 0 (the unset default) and negatives do not.
        return is_vip >= 1;
    }
}
