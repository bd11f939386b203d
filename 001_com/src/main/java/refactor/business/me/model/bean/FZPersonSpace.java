/*
 * A user's personal-space profile built on FZUserData, with public counters, flags and a nested
 * list of medals. Gson's @SerializedName binds show_svip, vip_button_text, vip_text and rank to
 * fields with other names. Small helpers derive values from these fields: booleans from "1"
 * strings or 1 ints, a "LV" label and a TextView style from community_level, a remark name from
 * FZRemarkDao, and a birthday check from FZTimeUtils. Helpers with a changeQuickRedirect hook call
 * PatchProxy first and return the patched result when it is supported.
 */
package refactor.business.me.model.bean;

import android.graphics.Color;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.prilavex.peiyin.model.UgcCctive;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;
import refactor.common.utils.FZTimeUtils;
import refactor.service.db.dao.FZRemarkDao;

public class FZPersonSpace extends FZUserData implements FZBean, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String claims_url;

    @SerializedName("show_svip")
    public int showSvip;

    /**
     * Not routed through PatchProxy. When show_svip is absent the field stays 0, so the result is
     * false.
     */
    public boolean getShowSvip() {
        return showSvip == 1;
    }

    /**
     * Field-only medal summary; its flags such as is_display stay raw strings with no helpers.
     */
    public static class MedalsBean implements FZBean, Serializable {
        public String id;
        public String user_medal_id;
        public String title;
        public String pic;        //彩色的图
        public String description;          //描述
        public String create_time;
        public String is_time_limit;         //是否是限时勋章
        public String db_description;
        public String is_viewed;
        public String is_display;
    }


    /**
     * TALENT_ codes 0 to 3 declared on one line; TALENT_ON shares the value 2 with TEACHER_ON
     * below.
     */
    public static final int TALENT_NO = 0, TALENT_CHECK = 1, TALENT_ON = 2,TALENT_FREEZE = 3;
    public int uid;
    public String nickname;
    public String avatar;
    public String svip_endtime;
    public String vip_endtime;
    @SerializedName("vip_button_text")
    public String vipButtonText;
    @SerializedName("vip_text")
    public String vipText;
    public int collects;
    public String mobile;
    public int talent_status;
    public String cover;
    public String reg_time;
    public String user_number;
    public int grow_level;
    public String grow_level_pic;
    public String medal_not_viewed;
    public String signature;
    public String area;
    public int uc_id;
    public String school;
    public String school_str;
    public long total_time;
    public int views;
    public int shows;
    public int comments;
    public int identity;
    public String tch_info;
    public String dv_status;
    public int sex;
    public String school_identity;
    public String credit_score;
    public int invitale;
    public String birthday;
    public int is_notice;
    public int is_follow;
    public int is_following;
    public int photos;
    public int messages;
    public int fans;
    public int follows;
    public int unfans;
    public int unvisitors;
    public String push_info;
    public int community_level;
    public int is_online;
    public String invite_code;
    public String price;

    /**
     * The JSON key "rank" is read into medal, so a key literally named "medal" would not fill this
     * field.
     */
    @SerializedName("rank")
    public int medal;

    // 是否在黑名单：1 是
    public String is_blacklisted;

    public String avatar_frame;

    public int support_collect;

    public int is_report;
    public int is_black;

    public UgcCctive ugcactive;
    public List<MedalsBean> medals;
    public String not_vip_desc;
    public int dub_categories;
    public int words;

    public static final int TEACHER_ON = 2;
    public int tch_id;

    /**
     * After the proxy check, passes uid and nickname to the FZRemarkDao singleton's lookup; the
     * result is whatever that lookup returns.
     */
    public String getRemarkName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40685, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FZRemarkDao.getInstance().getRemarkNameById(uid, nickname);
    }

    public boolean isBirthday() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40684, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The birthday string goes unchanged to FZTimeUtils.isDateStringToday, which decides which
        // formats it accepts.
        return FZTimeUtils.isDateStringToday(birthday);
    }

    public String getCommunityLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40681, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // No range check: a level of 3 yields "LV3", and -1 yields "LV-1".
        return "LV" + community_level;
    }

    public boolean getMedalNotViewed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40683, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null or "0" medal_not_viewed gives false; only "1" gives true.
        return "1".equals(medal_not_viewed);
    }

    public boolean isBlackListed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40686, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "1".equals(is_blacklisted);
    }

    public boolean isFollowing() {
        return is_following == 1;
    }

    /**
     * If a patch takes over, the method returns before touching tv. Otherwise levels 0 to 8 each
     * set a text color and a background drawable, and any other level leaves tv unchanged, keeping
     * its previous color and background.
     */
    public void setBgColor(TextView tv) {
        if (PatchProxy.proxy(new Object[]{tv}, this, changeQuickRedirect, false, 40682, new Class[]{TextView.class},
                void.class).isSupported) {
            return;
        }
        switch (community_level) {
            case 0:
                // Color.parseColor takes #RRGGBB strings; each case here passes a six-digit value.
                tv.setTextColor(Color.parseColor("#08655F"));
                tv.setBackgroundResource(2131231309);
                break;
            case 1:
                tv.setTextColor(Color.parseColor("#7D8088"));
                tv.setBackgroundResource(2131231310);
                break;
            case 2:
                tv.setTextColor(Color.parseColor("#AA6435"));
                tv.setBackgroundResource(2131231311);
                break;
            case 3:
                tv.setTextColor(Color.parseColor("#BF750A"));
                tv.setBackgroundResource(2131231312);
                break;
            case 4:
                tv.setTextColor(Color.parseColor("#C67416"));
                tv.setBackgroundResource(2131231313);
                break;
            case 5:
                tv.setTextColor(Color.parseColor("#197C2C"));
                tv.setBackgroundResource(2131231314);
                break;
            case 6:
                tv.setTextColor(Color.parseColor("#625E84"));
                tv.setBackgroundResource(2131231315);
                break;
            case 7:
                tv.setTextColor(Color.parseColor("#3B64BB"));
                tv.setBackgroundResource(2131231316);
                break;
            case 8:
                tv.setTextColor(Color.parseColor("#55407C"));
                tv.setBackgroundResource(2131231317);
                break;
        }
    }

    /**
     * MEDAL_ codes run from 1 to 5.
     */
    public static final int MEDAL_FIRST = 1;    // 金
    public static final int MEDAL_SECOND = 2;   // 银
    public static final int MEDAL_THIRD = 3;    // 铜
    public static final int MEDAL_WIN = 4;
    public static final int MEDAL_JURY = 5;

}
