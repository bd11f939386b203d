/*
 * Serializable detail bean for a strategy album: its title, teacher, view count, prices, share
 * data and a list of description blocks. The accessors derive teacher presence, purchase state,
 * VIP-free pricing and a formatted study count from the raw fields.
 */
package refactor.business.dub.model.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import refactor.common.base.FZBean;

public class FZStrategyDetailInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;

    public String album_id;
    public String album_title;
    public int course_num;
    public String teacher_name;
    public String teacher_info;
    public String strate_info;
    public int strate_view;
    public String strate_pic;
    public int strate_isbuy;
    public String strate_avatar;
    public String strate_nickname;
    public String strate_user_number;
    public String strate_uid;
    public String strate_price;
    public String strate_vip_price;
    public String share_pic;
    public String share_title;
    public String share_url;
    public String share_description;
    public ArrayList<StrategyDetailDesc> desc;

    public boolean hasTeacher() {
        // A teacher counts as present only when strate_uid is non-null and non-empty.
        return !TextUtils.isEmpty(getTeacherId());
    }

    public String getTeacherId() {
        return strate_uid;
    }

    public String getQId() {
        return strate_user_number;
    }

    public String getAvatar() {
        return strate_avatar;
    }

    public String getNickname() {
        return strate_nickname;
    }

    public boolean isBuy() {
        return strate_isbuy == 1;
    }

    public boolean isVipFree() {
        boolean isVipFree = false;
        try {
            // A null or non-numeric price throws, the exception is swallowed and the result is
            // false; "0" or "-1.5" gives true.
            isVipFree = Float.parseFloat(strate_vip_price) <= 0;
        } catch (Exception e) {
        }
        return isVipFree;
    }

    public String getFormatStudyNum() {
        String tips;
        // Counts under 10000 show as is, such as "9999次". Larger counts show in units of 10000
        // with one decimal, so 12345 gives "1.2万次"; String.format uses the default locale, so the
        // decimal mark can vary.
        if (strate_view < 10000) {
            tips = strate_view + "次";
        } else {
            tips = String.format("%.1f", (strate_view / 10000f)) + "万次";
        }
        return tips;
    }

    @Override
    public String toString() {
        return "FZStrategyDetailInfo{" +
                "album_id='" + album_id + '\'' +
                ", strate_price='" + strate_price + '\'' +
                ", album_title='" + album_title + '\'' +
                ", course_num=" + course_num +
                ", teacher_name='" + teacher_name + '\'' +
                ", teacher_info='" + teacher_info + '\'' +
                ", strate_info='" + strate_info + '\'' +
                ", strate_view='" + strate_view + '\'' +
                ", strate_pic='" + strate_pic + '\'' +
                ", strate_isbuy=" + strate_isbuy +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * FZStrategyDetailInfo.
     */
    public class StrategyDetailDesc implements FZBean {
        public String sub_title;
        public String title;
        public String desc;
        public String pic;
        public int width;
        public int height;
    }
}
