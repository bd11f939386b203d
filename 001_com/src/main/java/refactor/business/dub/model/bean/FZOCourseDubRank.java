/*
 * Describes one dub in a course ranking: the dubbing user, the course, media URLs, counts for
 * comments, supports, views and shares, and role data, along with what it inherits from
 * FZBaseBirthday. Three helpers turn int flags into booleans.
 */
package refactor.business.dub.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;
import refactor.common.baseBean.FZBaseBirthday;

public class FZOCourseDubRank extends FZBaseBirthday implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public int role;
    public String nickname;
    public String school;
    public String course_title;
    public String audio;
    public String video;
    public String avatar;
    public String info;
    public String course_id;
    public int comments;
    public String album_id;
    public int supports;
    public String uid;
    public String pic;
    public String create_time;
    private int is_svip;
    private int is_vip;
    public int share_views;
    public String share_url;
    public int views;
    public int cooperates;
    public int need_sex;
    public String school_str;
    public String area;
    public int show_role;
    public boolean isEmpty;

    /**
     * True only when is_svip equals 1, so 0, 2 or any other value gives false; isVip reads is_vip
     * the same way.
     */
    public boolean isSvip() {
        return is_svip == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * Any non-zero show_role counts, so 1 or 2 gives true and 0 gives false.
     */
    public boolean isCooperation() {
        return show_role != 0;
    }
}
