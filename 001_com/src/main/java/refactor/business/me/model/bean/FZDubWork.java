/*
 * Dubbing work record decoded from server JSON with Gson, carrying media links, course, counts,
 * author and share fields. Three boolean helpers read its int flags.
 */
package refactor.business.me.model.bean;

import com.fz.lib.utils.FZUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;

public class FZDubWork implements FZBean {
    public static final int FLAG_TOP = 1;
    public static final int FLAG_NORMAL = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public int _id;
    public long course_id; // 当前作品对应的课程ID
    public String course_title;
    public long ishow;
    public long album_id;
    public String video;
    public String pic;
    public String audio;
    public int role;
    public int uploadState;
    public int uploadPercent;
    public int rewards;
    public int supports;
    public int comments;
    public int views;
    public String nickname;
    public String avatar;
    public String school;
    public String word;
    public String subtitle_en;
    public String subtitle_zh;
    public String score;
    public String sentence;
    public String create_time;
    public int uid;
    public int is_reward;
    /**
     * Gson fills medal from the JSON key rank.
     */
    public @SerializedName(value = "rank")
    int medal;

    public int is_share;
    public int show_role;
    public int is_support;
    public int is_follow;
    public int is_following;
    public int flag;
    public int flagCount;
    public int sort = 0;
    public int is_hide;
    public boolean isTopWork;

    public double lat, lon;
    public String tag; //标签
    public String area;
    public String school_str;
    public String share_url;
    public String share_talk;
    public int second_learn;//二次配音
    public int cooperates;
    private int taskShare;
    public String report_url;

    /**
     * A work counts as cooperative when show_role is nonzero or sentence has text; for example,
     * show_role 0 with a non-empty sentence still returns true.
     */
    public boolean isCooperation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40667, new Class[0], Boolean.TYPE);
        if(result.isSupported){
            return (Boolean)result.result;
        }
        return show_role != 0 || !FZUtils.isNullOrEmpty(sentence);
    }

    /**
     * True only when second_learn equals 1; any other value, nonzero ones included, reads as
     * false.
     */
    public boolean isSecondStudy(){
        return second_learn==1;
    }

    /**
     * True only when is_hide equals 1.
     */
    public boolean isShowHide(){
        return is_hide==1;
    }
}
