/*
 * Describes one user who joined a contest, with flag checks that treat 1 as set.
 */
package refactor.business.contest.data.javabean;

import refactor.common.base.FZBean;

public class FZContestJoinedUsers implements FZBean {
    public String avatar;
    public String dv_type;
    public String dav;
    public String nickname;
    public int uid;
    public String user_number;
    public int is_vip;
    public int is_svip;
    public int is_talent;

    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    public boolean isVip() {
        // True when either the ordinary or the super membership flag is 1, whereas isGeneralVip
        // looks at is_vip alone.
        return is_vip == 1 || is_svip == 1;
    }
}
