/*
 * Holds one person returned by a search, with flags stored as ints that the boolean helpers read
 * as set only when equal to 1, and picks a head-icon type for the avatar through getIconType.
 */
package refactor.business.main.model.bean;

import refactor.business.FZHeadIconHelper;
import refactor.common.base.FZBean;

public class FZPersonSearch implements FZBean, FZHeadIconHelper.IGetType {
    public String dv_type;
    public String avatar;
    public String area;
    public String user_number;
    public String nickname;
    public int is_svip;
    public int is_vip;
    public String uid;
    public int fans;
    public int shows;
    public String dav;
    public String is_talent;
    public int sex;
    public String school;
    public String school_str;
    public int is_following;
    public int is_follow;
    public int identity;

    @Override
    public int getIconType() {
        // Checked in order: dv_type "2" gives 5, else a dav accepted by FZHeadIconHelper.isDav
        // gives 4, else is_talent parsed as an int, e.g. "1" gives 1; a null or non-numeric
        // dv_type, or is_talent when it is reached, throws NumberFormatException.
        if (Integer.parseInt(dv_type) == 2) return 5;
        return FZHeadIconHelper.isDav(dav) ? 4 : Integer.parseInt(is_talent);
    }

    public boolean isFollowed() {
        return is_follow == 1;
    }

    public boolean isFollowing() {
        return is_following == 1;
    }

    public boolean isSvip() {
        return is_svip == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }
}
