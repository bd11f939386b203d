/*
 * Row for a joined participant with profile fields; isVip treats only is_vip == 1 as VIP, so 0 or
 * any other value reads as not VIP.
 */
package refactor.business.contest_new.javabean;

import refactor.common.base.FZBean;

public class FZContestJoinedUsers implements FZBean {

    public int uid;
    public String nickname;
    public String avatar;
    public String dav;
    public String dv_type;
    public int is_vip;
    public int is_talent;
    public String user_number;

    public boolean isVip(){
        return is_vip == 1;
    }
}
