/*
 * User result from hot search; follow state arrives as ints, and isFollowed and isFollowing each
 * read only the value 1 as true.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHotSearchUser implements FZBean {

    public String uid;
    public String nickname;
    public String description;
    public String shows;
    public String num;
    public String type;
    public String fans;
    public String avatar;
    public int is_follow;
    public int is_following;

    public boolean isFollowed() {
        return is_follow == 1;
    }

    public boolean isFollowing() {
        return is_following == 1;
    }

}
