/*
 * Holds one cooperative-show entry for display, with user, course and counter data as public
 * fields and int flags turned into booleans by the four is-methods.
 */
package refactor.business.main.home.model.bean;

import refactor.common.base.FZBean;

public class CooperationShowEntity implements FZBean{

    public String id;
    public String uid;
    public String nickname;
    public String avatar;
    public String course_title;
    public int isalbum;
    public int is_blue;
    public int is_vip;
    public int need_sex;
    public int cooperates;
    public String course_id;
    public String pic;
    public int is_needbuy;
    public int views;
    public String sub_title;

    /**
     * Each flag reads true only when it is exactly 1, so 0, 2 or a negative value all give false.
     */
    public boolean isAlbum() {
        return isalbum == 1;
    }

    public boolean isBlue() {
        return is_blue == 1;
    }

    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }
}
