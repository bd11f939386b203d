/*
 * Holds one entry of a course dubbing ranking: counts, media, course links, author profile and
 * share data, with the VIP flag kept private behind isVip.
 */
package refactor.business.dub.model.bean;

import com.ixnevel.corelib.entity.BaseEntity;
import refactor.common.base.FZBean;

public class FZOCourseDubRankBean extends BaseEntity implements FZBean {

    public int id;
    public String uid;
    public int comments;
    public int supports;
    public String course_title;
    public String course_id;
    public String album_id;
    public int views;
    public String pic;
    public String video;
    public String info;
    public String create_time;
    public String avatar;
    public String nickname;
    public String area;
    private int is_vip;
    public String share_url;
    public int share_views;
    public String school;
    public String school_str;

    /**
     * Only the value 1 counts as VIP; 0, 2 or any other value returns false.
     */
    public boolean isVip() {
        return is_vip == 1;
    }
}
