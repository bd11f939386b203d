/*
 * Holds a user's membership, talent and verification flags as raw ints and strings. It turns them
 * into boolean checks and into an icon type for FZHeadIconHelper. Each patched method first asks
 * PatchProxy and returns its result when isSupported is true; otherwise it reads the fields
 * directly.
 */
package refactor.business.me.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.FZHeadIconHelper;

/**
 * 用户数据
 */
public class FZUserData implements FZHeadIconHelper.IGetType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String dav;
    public int dv_type; // 认证类型
    public int is_vip;// 是否是普通会员 1:是 0:不是
    public int is_svip;// 是否是高级会员 1:是 0:不是
    public int is_talent;// 0：普通用户 1：金v 2：银v（学霸、达人） 3：通发布者（发布一条原创作品，才可以成为通发布者）
    public String is_area;// 是否是是同一地区 1:是 0:不是
    public String is_tag;// 是否是同身份用户

    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    public boolean isSVip() {
        return is_svip == 1;
    }

    /**
     * True when either flag equals 1. A user with only is_svip set counts as a member here, while
     * isGeneralVip returns false for that user.
     */
    public boolean isVip() {
        return is_vip == 1 || is_svip == 1;
    }

    /**
     * Only the value 1 counts, so is_talent values 2 or 3 return false.
     */
    public boolean isTalent() {
        return is_talent == 1;
    }

    /**
     * 是否是同一地区
     *
     * @return true:是 false:不是
     */
    public boolean isSameArea() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40692, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A missing is_area gives false, and only the exact string "1" gives true, so "0" or "01"
        // do not.
        return is_area != null && is_area.equals("1");
    }

    /**
     * 是否是同身份用户
     *
     * @return true:是 false:不是
     */
    public boolean isSameTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40693, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return is_tag != null && is_tag.equals("1");
    }

    public int getDvType() {
        return dv_type;
    }

    @Override
    public int getIconType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40694, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (dv_type == 2) {
            return 5;
        } else {
            return FZHeadIconHelper.isDav(dav) ? 4 : is_talent;
        }
    }
}
