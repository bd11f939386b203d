/*
 * Extends FZUserData with the avatar, nickname, id, user id and creation time of a user who
 * dubbed.
 */
package refactor.business.dub.model.bean;

import refactor.business.me.model.bean.FZUserData;
import refactor.common.base.FZBean;

public class FZShowDubedUser extends FZUserData implements FZBean {
    public String avatar;
    public String nickname;
    public String id;
    public String uid;
    public String create_time;
}
