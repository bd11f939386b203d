/*
 * Extends FZUserData with a dubbed entry's id, user id, nickname, creation time, supports, avatar,
 * need_sex, role and rank.
 */
package refactor.business.dub.model.bean;

import refactor.business.me.model.bean.FZUserData;
import refactor.common.base.FZBean;

public class FZShowDubedRole extends FZUserData implements FZBean {
    public String id;
    public String uid;
    public String nickname;
    public String create_time;
    public int supports;
    public String avatar;
    public int need_sex;
    public int role;
    public int rank;

}
