/*
 * Serializable record for one contact row, used both for entries read from the device address book
 * and for member accounts the server matched to them. Its public fields are filled directly by
 * Gson or by the presenter.
 */
package refactor.business.contact.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZContactInfo implements Serializable, FZBean {
    public static final int TYPE_NORMAL_CONTACT = 0;
    public static final int TYPE_QUPEIYIN_CONTACT = 1;
    private static final long serialVersionUID = 1;
    /**
     * Either TYPE_NORMAL_CONTACT or TYPE_QUPEIYIN_CONTACT; the presenter's sortAndMerge sets
     * matched server members to the second value.
     */
    public int type;
    public String uid;
    public String realname;
    public String nickname;
    public String avatar;
    public String dav;
    public int is_talent;
    public String mobile;
    public int is_following;//是否关注
    /**
     * Holds one uppercase letter, "#" or a star label string, and the pinyin comparator sorts on
     * it.
     */
    public String sortLetters;//显示数据拼音的首字母
    public int dv_type;
    
    @Override
    public String toString() {
        return "FZContactInfo{" +
                "type=" + type +
                ", uid=" + uid +
                ", realname='" + realname + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", dav='" + dav + '\'' +
                ", is_talent=" + is_talent +
                ", mobile='" + mobile + '\'' +
                ", is_following=" + is_following +
                ", sortLetters='" + sortLetters + '\'' +
                '}';
    }
}
