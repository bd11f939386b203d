/*
 * Serializable holder for one selectable account's profile data, fixed at construction, plus a
 * selection flag that can change afterwards.
 */
package refactor.business.login.findBack;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class FindBackAccount implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String avatar;
    private String nickname;
    private String idNumber;
    private int dubCount;
    private int fansCount;
    private int followCount;
    /**
     * Only field with a setter; the rest stay as the constructor set them.
     */
    private boolean isSelected;
    private String uid;

    /**
     * uid comes first here although it is declared last, and nick_name and fanCount map to
     * nickname and fansCount, so callers must follow this parameter order.
     */
    public FindBackAccount(String uid, String avatar, String nick_name, String idNumber, int dubCount,
                           int fanCount, int followCount, boolean isSelected) {
        this.avatar = avatar;
        this.nickname = nick_name;
        this.idNumber = idNumber;
        this.dubCount = dubCount;
        this.fansCount = fanCount;
        this.followCount = followCount;
        this.isSelected = isSelected;
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getDubCount() {
        return dubCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes the flag in place on this object; nothing else is updated or notified.
     */
    public void setSelected(boolean Selected) {
        isSelected = Selected;
    }
}
