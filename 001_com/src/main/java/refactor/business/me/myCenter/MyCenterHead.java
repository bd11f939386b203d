/*
 * Holds the personal-space header state built from an FZPersonSpace, plus display colors derived
 * from it. create copies the space's fields, keeps at most three medal pictures, chooses the theme
 * color and reads the login token from preferences. The long constructor marks the result valid
 * and copies openGroupWhite from FZLoginManager's current user. The one-argument constructor
 * builds a placeholder with default VIP texts and valid false. getTextColor and getBackgroundColor
 * branch on the theme color, and the medal checks feed isShowDot.
 */
package refactor.business.me.myCenter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.icon.AvatarIcon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.FZPreferenceHelper;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.login.FZLoginManager;

/**
 * 个人空间头部状态包装类
 */

public class MyCenterHead {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String uid;
    private String avatar;
    private String avatarFrame;
    private String nickname;
    private String userNumber;
    private boolean svip, vip;
    private String vipText;
    private String vipButtonText;
    private int fans;
    private int follows;
    private int sex;
    private int shows;
    private int supportCollect;
    /**
     * The only public instance field; only the full constructor sets it, so a placeholder header
     * leaves it false.
     */
    public boolean openGroupWhite;
    /**
     * Placeholder headers keep AvatarIcon.NULL, since only the full constructor replaces it.
     */
    private AvatarIcon avatarIcon = AvatarIcon.NULL;
    private String source;
    private String sourceTitle;
    private String loginToken;
    private String medalPicFirst, medalPicSecond, medalPicThird;
    private boolean medalNotViewed;
    /**
     * True only for headers built by the full constructor; the one-argument constructor leaves it
     * false.
     */
    private boolean valid;
    private String cover;
    private String signature;
    private int growLevel;
    private String growLevelPic;
    /**
     * Theme color that getTextColor and getBackgroundColor branch on; it stays 0xFF8F561F unless
     * create chose white.
     */
    private int color = 0xFF8F561F;

    public static MyCenterHead create(FZPersonSpace space, String source, String sourceTitle) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{
                        space, source, sourceTitle
                }, null, changeQuickRedirect,
                true, 40792,
                new Class[]{
                        FZPersonSpace.class,
                        String.class,
                        String.class
                }, MyCenterHead.class);
        if (result.isSupported) {
            return (MyCenterHead) result.result;
        }
        // Slots beyond the space's medal count stay null, and only the first three medals are
        // kept; for example, five medals fill the slots from indices 0, 1 and 2.
        String[] medalPics = new String[3];
        if (FZUtils.isNotEmpty(space.medals)) {
            for (int i = 0; i < space.medals.size(); i++) {
                if (i >= 3) {
                    break;
                }
                medalPics[i] = space.medals.get(i).pic;
            }
        }
        // Only a VIP that is not SVIP gets white (0xffffffff); an SVIP or a non-VIP gets
        // 0xFF8F561F. For example, vip=true and svip=false give white, so getTextColor returns
        // 0x33FFFFFF.
        int color = space.isVip() && !space.isSVip() ? 0xffffffff : 0xFF8F561F;
        // space.uid + "" gives the uid's string form. follows is passed before fans to match the
        // constructor's parameter order. The login token is read from preferences at this moment.
        MyCenterHead head = new MyCenterHead(space.uid + "", space.avatar, space.avatar_frame, space.nickname, space.user_number, space.vipText, space.vipButtonText,
                source, sourceTitle, FZPreferenceHelper.getInstance().getLoginToken(),
                medalPics[0], medalPics[1], medalPics[2],
                space.isVip(), space.isSVip(), space.follows, space.fans, space.support_collect, space.shows, space.sex,
                AvatarIcon.get(space.dv_type, space.is_talent), space.cover, space.getMedalNotViewed(), space.grow_level, space.grow_level_pic, color);
        // signature is not a constructor parameter, so it is set afterwards; headers built any
        // other way keep it null.
        head.signature = space.signature;
        return head;
    }

    /**
     * Sets only shows, the default VIP texts and an empty growLevelPic; uid, nickname and the
     * other strings stay null, and valid stays false.
     */
    public MyCenterHead(int shows) {
        this.shows = shows;
        vipText = "开通会员畅享特权";
        vipButtonText = "立即开通";
        growLevelPic = "";
        valid = false;
        this.color = 0xFF8F561F;
    }

    /**
     * Sets every field except signature and marks the header valid; openGroupWhite is read from
     * FZLoginManager's current user when this constructor runs.
     */
    public MyCenterHead(String uid, String avatar, String avatarFrame, String nickname, String userNumber, String vipText, String vipButtonText,
                        String source, String sourceTitle, String loginToken,
                        String medalPicFirst, String medalPicSecond, String medalPicThird,
                        boolean vip, boolean svip, int follows, int fans, int supportCollect, int shows, int sex, AvatarIcon avatarIcon, String cover,
                        boolean medalNotViewed,
                        int grow_level, String grow_level_pic, int color) {
        this.uid = uid;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.nickname = nickname;
        this.userNumber = userNumber;
        this.vipText = vipText;
        this.vipButtonText = vipButtonText;
        this.source = source;
        this.sourceTitle = sourceTitle;
        this.loginToken = loginToken;
        this.vip = vip;
        this.svip = svip;
        this.follows = follows;
        this.fans = fans;
        this.supportCollect = supportCollect;
        this.shows = shows;
        this.medalPicFirst = medalPicFirst;
        this.medalPicSecond = medalPicSecond;
        this.medalPicThird = medalPicThird;
        this.sex = sex;
        this.valid = true;
        this.cover = cover;
        this.medalNotViewed = medalNotViewed;
        this.growLevel = grow_level;
        this.growLevelPic = grow_level_pic;
        this.avatarIcon = avatarIcon;
        this.color = color;
        this.openGroupWhite = FZLoginManager.getInstance().getUser().isOpenGroupWhite();
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isSvip() {
        return svip;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean hasMedalPics() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 40793, new Class[]{}, Boolean.TYPE);
        // True when any of the three medal slots is non-empty according to FZUtils.isEmpty.
        return result.isSupported ? (boolean) result.result : !FZUtils.isEmpty(medalPicFirst)
                || !FZUtils.isEmpty(medalPicSecond)
                || !FZUtils.isEmpty(medalPicThird);
    }

    public boolean hasUnviewedMedal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 40794, new Class[]{}, Boolean.TYPE);
        // True only when no medal picture is present and medalNotViewed is set; a header with any
        // medal picture returns false here.
        return result.isSupported ? (boolean) result.result : !hasMedalPics() && medalNotViewed;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public AvatarIcon getAvatarIcon() {
        return avatarIcon;
    }

    public String getCover() {
        return cover;
    }

    public int getFans() {
        return fans;
    }

    public int getFollows() {
        return follows;
    }

    public int getSex() {
        return sex;
    }

    public String getGrowLevelPic() {
        return growLevelPic;
    }

    public int getGrowLevel() {
        return growLevel;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public int getTextColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 40796, new Class[]{}, Integer.TYPE);
        // Keyed on the theme color: white (0xFFFFFFFF) gives 0x33FFFFFF, and any other color gives
        // 0xFFFFDAAE.
        return result.isSupported ? (int) result.result : getColor() == 0xFFFFFFFF ? 0x33FFFFFF : 0xFFFFDAAE;
    }

    public String getMedalPicFirst() {
        return medalPicFirst;
    }

    public String getMedalPicThird() {
        return medalPicThird;
    }

    public String getMedalPicSecond() {
        return medalPicSecond;
    }

    public int getShows() {
        return shows;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSupportCollect() {
        return supportCollect;
    }

    public String getUid() {
        return uid;
    }

    public String getSource() {
        return source;
    }

    public String getVipButtonText() {
        return vipButtonText;
    }

    public int getBackgroundColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 40795, new Class[]{}, Integer.TYPE);
        // As an int, -1 equals 0xFFFFFFFF, so this is the same white test as in getTextColor:
        // white gives 0x99FFFFFF, otherwise the result is 0x998F561F.
        return result.isSupported ? (int) result.result : getColor() == -1 ? 0x99FFFFFF : 0x998F561F;
    }

    public String getVipText() {
        return vipText;
    }

    public int getColor() {
        return color;
    }

    public String getSignature() {
        return signature;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    /**
     * FZPersonSpace carries no label, so the header shows no label (its nickname/avatar block instead).
     */
    public String getLabelText() {
        return "";
    }

    /**
     * The header's only unseen-item marker is the unviewed medal.
     */
    public boolean isShowDot() {
        return hasUnviewedMedal();
    }

    /**
     * FZPersonSpace carries no flag for hiding the entrance, so it is always shown.
     */
    public boolean isHideEntrance() {
        return false;
    }

    /**
     * The label background pairs with getTextColor(), like getBackgroundColor().
     */
    public int getLabelBgColor() {
        return getBackgroundColor();
    }

    /**
     * FZPersonSpace carries no group name, so the group block stays hidden.
     */
    public String getGroupName() {
        return "";
    }
}
