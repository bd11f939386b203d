/*
 * Serializable user record for friend lists that adds follow state, fan and show counts and a
 * community level to the inherited user data. It also styles a level badge: getCommunityLevel
 * gives the badge text and setBgColor picks that level's text color and background drawable.
 * Follow state is stored as an int flag and read or written as a boolean.
 */
package refactor.business.contact.model.bean;

import android.graphics.Color;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import java.io.Serializable;

import refactor.business.me.model.bean.FZUserData;
import refactor.common.base.FZBean;

public class FZFriendInfo extends FZUserData implements Serializable, FZBean {
    private static final long serialVersionUID = 1;
    public int uid;
    public String nickname;
    public String avatar;
    public String avatar_frame;// 头像框
    public int is_following;
    public int fans;
    public int shows;
    public int community_level;// 用户社区成就等级 0-8级
    public boolean select;

    /**
     * Builds the badge text by prefixing the raw number, e.g. community_level 3 gives "LV3"; the
     * value is not range-checked.
     */
    public String getCommunityLevel() {
        return "LV" + community_level;
    }

    /**
     * Only the value 1 counts as following; 0 or any other number reads as not following.
     */
    public boolean isFollowing() {
        return is_following == 1;
    }

    // 按社区等级设置文字颜色和背景
    public void setBgColor(TextView level) {
        // Levels outside 0 to 8 match no case, so the TextView keeps whatever color and background
        // it already had.
        switch (community_level) {
            case 0:
                level.setTextColor(Color.parseColor("#08655F"));
                level.setBackgroundResource(R.drawable.community_level_0);
                break;
            case 1:
                level.setTextColor(Color.parseColor("#7D8088"));
                level.setBackgroundResource(R.drawable.community_level_1);
                break;
            case 2:
                level.setTextColor(Color.parseColor("#AA6435"));
                level.setBackgroundResource(R.drawable.community_level_2);
                break;
            case 3:
                level.setTextColor(Color.parseColor("#BF750A"));
                level.setBackgroundResource(R.drawable.community_level_3);
                break;
            case 4:
                level.setTextColor(Color.parseColor("#C67416"));
                level.setBackgroundResource(R.drawable.community_level_4);
                break;
            case 5:
                level.setTextColor(Color.parseColor("#197C2C"));
                level.setBackgroundResource(R.drawable.community_level_5);
                break;
            case 6:
                level.setTextColor(Color.parseColor("#625E84"));
                level.setBackgroundResource(R.drawable.community_level_6);
                break;
            case 7:
                level.setTextColor(Color.parseColor("#3B64BB"));
                level.setBackgroundResource(R.drawable.community_level_7);
                break;
            case 8:
                level.setTextColor(Color.parseColor("#55407C"));
                level.setBackgroundResource(R.drawable.community_level_8);
                break;
        }
    }

    /**
     * Writes back the same 1/0 encoding that isFollowing reads.
     */
    public void setIsFollowing(boolean b) {
        is_following = b ? 1 : 0;
    }

    /**
     * Prints only identity and follow fields; fans, shows, community_level and select are left
     * out.
     */
    @Override
    public String toString() {
        return "FZFriendInfo{" +
                "uid=" + uid +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", dav='" + dav + '\'' +
                ", is_talent=" + is_talent +
                ", is_following=" + is_following +
                '}';
    }
}
