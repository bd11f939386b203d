/*
 * Carries the sign-in page state: streak and total counters, bag and card pictures, share texts,
 * activity flags and URLs. It also holds nested records for weekly scores, the activity, a prize,
 * the week history and an album. Most fields are public and read directly. The few methods turn
 * server codes into booleans, and some of them first give the patch proxy a chance to return a
 * patched result. All nested types are static, and WeekScoreRecordBean and SignAlbum are also
 * Serializable.
 */
package refactor.business.sign.main.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.model.bean.FZImageInterface;
import refactor.business.main.model.bean.FZMedal;
import refactor.common.base.FZBean;
import refactor.common.utils.FZUtils;

public class SignInData implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These string counters start as "0", so they are non-null until a value is assigned. haveBag
     * relies on bag_id keeping this default when there is no bag.
     */
    public String continue_day = "0";
    public String bag_day = "0";
    public String bag_id = "0";
    public long open_bag_time;
    public String share_title;
    public String share_description;
    public String share_url;
    public String share_pic;
    public long now_time; //当前时间
    public String sign_rank;
    public long reg_time;
    public int card_num; //当前补签卡数量
    public int day;
    public int join_day;
    public int total_day; //总共签到
    public String bag_pic;
    public String card_pic;

    public int today_sign; //今天没签到0, 1已签到

    public int activity_finish = -1; //是否可以领取积分 -1:无活动 0有活动未完成 1有活动已完成
    public int activity_award = -1; //是否可以领取积分 -1:无活动 0有活动未完成 1有活动已完成
    public String activity_url;
    public String rule_url;
    public String activity_finish_date;


    /**
     * Private, unlike most fields here, so it is reached through getToday_get_score and
     * interpreted by getIsGetScore.
     */
    private String today_get_score;
    private List<WeekScoreRecordBean> week_score_record;
    private ActivityBean activity;
    public FZMedal medal;
    public Prize prize;
    public List<WeekRecord> week_record;
    public FZHomeShowModuleWrapper.Course course;
    public SignAlbum sign_album;

    /**
     * Only 1 counts as signed; 0 or any other value reads as not signed.
     */
    public boolean isTodaySignInDone() {
        return today_sign == 1;
    }

    public String getBagId() {
        return bag_id;
    }

    /**
     * True for any bag_id other than the exact string "0", including null or an empty string. With
     * the default "0" it returns false; "12" returns true.
     */
    public boolean haveBag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45596, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return !"0".equals(bag_id);
    }

    public String getBigPic() {
        return bag_pic;
    }

    public String getCardPic() {
        return card_pic;
    }

    /**
     * Only 1 gives true. Both 0 and the default -1 give false, so this method cannot tell "no
     * activity" from "not finished"; read the raw field for that.
     */
    public boolean getIsActivityFinish() {
        return 1 == activity_finish;
    }

    /**
     * Same rule as getIsActivityFinish but applied to activity_award; -1 and 0 both read as false.
     */
    public boolean getIsActivityAward() {
        return 1 == activity_award;
    }



    /**
     * True only when today_get_score is exactly "1". Null, empty, "0" or " 1" give false, and the
     * emptiness test runs first, so equals is never reached for an empty value.
     */
    public boolean getIsGetScore(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45597, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return !FZUtils.isStringEmpty(getToday_get_score()) && "1".equals(getToday_get_score());
    }

    public String getToday_get_score() {
        return today_get_score;
    }

    public void setToday_get_score(String today_get_score) {
        this.today_get_score = today_get_score;
    }

    public List<WeekScoreRecordBean> getWeek_score_record() {
        return week_score_record;
    }

    public void setWeek_score_record(List<WeekScoreRecordBean> week_score_record) {
        this.week_score_record = week_score_record;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Serializable as well as a bean, so instances can go through Java serialization. Every field
     * is private and reached through accessors.
     */
    public static class WeekScoreRecordBean implements FZBean, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String date;
        /**
         * is_double, is_sign and is_today are int codes stored as received; no method here
         * interprets them.
         */
        private int is_double;
        private int is_sign;
        private int is_today;
        private int score;
        private int time;
        private int week;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getIs_double() {
            return is_double;
        }

        public void setIs_double(int is_double) {
            this.is_double = is_double;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public int getIs_today() {
            return is_today;
        }

        public void setIs_today(int is_today) {
            this.is_today = is_today;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }
    }

    /**
     * Every field is a string, including days and the start and end times, and none is parsed
     * inside this class.
     */
    public static class ActivityBean implements FZBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String title;
        private String rule;
        private String days;
        private String type;
        private String start_time;
        private String end_time;
        private String rule_icon;
        private String image;
        private String is_show_image; //1显示0不显示
        private String award_title;

        /**
         * Null, empty and any value other than "1" give false; the patch proxy may supply the
         * result first.
         */
        public boolean getIsShowImage() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45598, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return !FZUtils.isStringEmpty(is_show_image) && "1".equals(is_show_image);
        }

        public String getAward_title() {
            return award_title;
        }

        public void setAward_title(String award_title) {
            this.award_title = award_title;
        }

        public String getIs_show_image() {
            return is_show_image;
        }

        public void setIs_show_image(String is_show_image) {
            this.is_show_image = is_show_image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getRule_icon() {
            return rule_icon;
        }

        public void setRule_icon(String rule_icon) {
            this.rule_icon = rule_icon;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Exposes pic through the FZImageInterface method getPicUrl, so code working with that
     * interface gets the prize picture. The other fields are public and read directly.
     */
    public static class Prize implements FZBean, FZImageInterface {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id; // 签到领取的静态礼物id
        public String pic; // 领取签到礼物时显示的图片
        public int day; // 签到第X天送礼物
        /**
         * These are longs here, while the fields of the same names in ActivityBean are strings.
         */
        public long start_time;
        public long end_time;
        public String title;
        public String dec;
        public String type;
        public String uid;
        public String prize_id; // 签到领取礼物id

        @Override
        public String getPicUrl() {
            return pic;
        }
    }

    /**
     * No patch hook and no accessors; both values are strings read directly.
     */
    public static class WeekRecord implements FZBean {
        public String continue_day;
        public String create_time;
    }

    /**
     * Serializable, so an album can be used wherever Java serialization is required. is_finish is
     * a string, not an int flag, so compare it as text.
     */
    public static class SignAlbum implements FZBean,Serializable {
        public String album_id;
        public String is_finish; // 是否学完
        public String next_course_id;
        public String share_en, share_cn, pic, album_title;
        public int subtitle_num;
        public int words;

    }
}
