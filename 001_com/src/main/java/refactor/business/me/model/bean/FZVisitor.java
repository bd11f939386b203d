/*
 * Describes one profile visitor: identity, profile text, follow state, and membership and
 * verification flags. isFollowing and setIsFollowing read and write the same int field.
 * getIconType picks a head icon code by the same rule as FZUserData, after the PatchProxy check.
 */
package refactor.business.me.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.FZHeadIconHelper;
import refactor.common.base.FZBean;

public class FZVisitor implements FZBean, FZHeadIconHelper.IGetType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int sex;
    public int is_talent;
    public int visitor_uid;
    public long id;
    public String update_time;//时间
    public String shows;
    public int is_follow;
    public String type;
    public String avatar;
    public String nickname;
    public String info;//简介
    public String dav;
    public int uid;//我
    public int is_following;//是否关注
    public String fans;
    private int is_vip;//1  是vip， 0不是
    private int dv_type; //认证类型
    public String area;
    public String tyid;

    public boolean isFollowing() {
        return is_following == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * Stores 1 or 0 so the boolean fits in the int field. is_follow is a separate field and is
     * left unchanged.
     */
    public void setIsFollowing(boolean isFollowing) {
        this.is_following = isFollowing ? 1 : 0;
    }

    @Override
    public int getIconType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40701, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (dv_type == 2) {
            return 5;
        } else {
            return FZHeadIconHelper.isDav(dav) ? 4 : is_talent;
        }
    }
}
