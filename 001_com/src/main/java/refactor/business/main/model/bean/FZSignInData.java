/*
 * Carries the sign-in response: today's state, day counters, server and registration times, this
 * and last week's sign-in times, a prize, a box of cards and medals, and the text and picture used
 * for sharing.
 */
package refactor.business.main.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.base.FZBean;

public class FZSignInData implements FZBean {
    /**
     * Static hook of the imported ChangeQuickRedirect type, shared by all instances rather than
     * part of each response.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public WeekRecord week_record;
    public long open_bag_time;
    public int card_num;
    public int day;
    public FZMedal medal;
    public long now_time;
    public Prize prize;
    public FZHomeShowModuleWrapper.Course course;
    public Box box;
    public String share_url;
    public long reg_time;
    public String share_pic;
    public String sign_rank;
    public String share_title;
    public String share_description;
    public int today_sign;
    public int total_day;
    public int join_day;

    public static class Time implements FZBean {
        public long time;
    }

    public static class WeekRecord implements FZBean {
        public List<Time> this_week;
        public List<Time> last_week;
    }

    /**
     * Exposes its pic field as the image URL through FZImageInterface, so a prize can be shown
     * wherever that interface is accepted.
     */
    public static class Prize implements FZBean, FZImageInterface {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public int day;
        public String type;
        public String pic;
        public String dec;
        public String prize_id;
        public String id;
        public String uid;
        public long start_time;
        public long end_time;

        @Override
        public String getPicUrl() {
            return pic;
        }
    }

    public static class Box implements FZBean {
        /**
         * Cards in card_list reuse the Prize shape.
         */
        public List<Prize> card_list;
        public List<FZMedal> medal_list;
    }

    public boolean isTodaySignInDone() {
        // Only 1 counts as signed in today; 0, the default for a missing value, and any other
        // number give false.
        return today_sign == 1;
    }
}
