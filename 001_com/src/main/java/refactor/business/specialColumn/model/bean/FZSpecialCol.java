/*
 * Holds one column's data as public fields, with getters that turn its integer flags into booleans
 * and its creation time, kept as seconds in text, into a yyyy-MM-dd date string. Selection state
 * stays private behind its setters, while the line and spacing flags are public and set directly.
 */
package refactor.business.specialColumn.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import refactor.common.base.FZBean;
import refactor.common.utils.FZTimeUtils;

public class FZSpecialCol extends OnItemExposeListener.BaseExposeItem implements FZBean {
    public String id;
    public String uid;

    public String title;
    public String pic;
    public String share_pic;
    public String nickname;
    public String avatar;
    public String share_url;
    public String share_description;
    public String share_title;
    public String report_url;
    public String html_url;

    public int comments;
    public int views;
    public int supports;
    public int status;
    public int is_following;
    public int isforbid_comment;

    public int collect_id;
    public int is_reward;
    public int rewards;
    private boolean isSelected;
    private boolean isCanSelect;

    // seconds since the epoch, as a string
    String create_time;

    /**
     * The top line shows unless turned off; the bottom line and bottom space start hidden.
     */
    public boolean isShowTopLine = true;
    public boolean isShowBottomLine;
    public boolean isShowBottomSpace;


    public boolean canReward() {
        return is_reward == 1;
    }

    public String getCreateTime() {
        try {
            // Seconds are multiplied by 1000 to get the milliseconds the formatter takes, e.g.
            // "1500000000" becomes 1500000000000 before formatting.
            return FZTimeUtils.formatTimestamp(Long.parseLong(create_time) * 1000L, "yyyy-MM-dd");
        } catch (Exception e) {
            // A null or non-numeric value makes parsing throw, and the raw text is returned
            // instead, so a null time yields the string "null".
            return "" + create_time;
        }
    }

    public boolean isCanSelect() {
        return isCanSelect;
    }

    public boolean isCollect() {
        // Any id of 1 or more counts as collected, unlike is_reward and isforbid_comment, which
        // must equal exactly 1.
        return collect_id >= 1;
    }

    public boolean isFollowing() {
        return is_following >= 1;
    }

    public boolean isForbiddenComment() {
        return isforbid_comment == 1;
    }

    public boolean isOffline() {
        return status == 0;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsCanSelect(boolean canSelect) {
        this.isCanSelect = canSelect;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }
}
