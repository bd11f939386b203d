/*
 * Result of activating a redeem code: an int type declared alongside REDEEM_TYPE_ codes 1 to 9, a
 * URL, and a mini-program id and path.
 */
package refactor.business.me.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class FZRedeemActivite implements FZBean {

    public static final int REDEEM_TYPE_VIP = 1;
    public static final int REDEEM_TYPE_FM = 2;
    public static final int REDEEM_TYPE_TV = 3;
    public static final int REDEEM_TYPE_ALBUM = 4;
    public static final int REDEEM_TYPE_SVIP = 5;
    public static final int REDEEM_TYPE_MAIN_COURSE = 6;
    public static final int REDEEM_TYPE_VOICE_TRAININT = 7;

    public static final int REDEEM_TYPE_PROFESSIONAL_GRADE = 8; // 专业级别
    public static final int REDEEM_TYPE_LIGHT_LESSON = 9;

    public String url;
    public int type;
    public String routine_mini_id;
    public String routine_path;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never returns null: a missing url becomes "", so callers can call string methods without a
     * null check. Unlike the hooked beans, this getter does not go through PatchProxy.
     */
    public String getUrl() {
        return url != null ? url : "";
    }
}
