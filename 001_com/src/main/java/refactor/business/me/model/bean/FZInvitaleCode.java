/*
 * Record holding an invite code and a user id, both as strings.
 */
package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

public class FZInvitaleCode implements FZBean{
    public String code;
    public String uid;
}
