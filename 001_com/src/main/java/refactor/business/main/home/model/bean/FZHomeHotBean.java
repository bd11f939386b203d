/*
 * One row of the home hot list, holding either a show in shows or an advert in adv with the
 * AdDelegate that loaded it, plus a shown flag and module name. The nested show bean keeps the
 * show's author, course, counters and tracking ids, and answers the report item getters from those
 * fields. For tag, record type and date source it returns fixed values.
 */
package refactor.business.main.home.model.bean;

import com.fz.lib.adwarpper.delegate.AdDelegate;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.loveReport.LoveReportHelper;
import refactor.business.me.model.bean.FZBaseRecordBean;
import refactor.common.utils.TimeUtils;
import refactor.common.base.FZBean;

/**
 * 首页热门列表bean对象
 */
public class FZHomeHotBean implements FZBean {
    /**
     * Not read or written by the presenter; ad rows and show rows both start with it false.
     */
    public boolean isShowed;
    public String module;

    /**
     * Left null on ad rows, which the presenter creates with only adv and adDelegate set.
     */
    public FZhomeHotShowBean shows;
    public FZAdvertBean adv;
    /**
     * Set on every ad row the presenter inserts, including its own app adverts, which use delegate
     * type 0.
     */
    public AdDelegate adDelegate;

    /**
     * Show payload of a hot list row. Besides its own fields, it inherits whatever
     * FZBaseRecordBean declares.
     */
    public static class FZhomeHotShowBean extends FZBaseRecordBean implements LoveReportHelper.IReportItem,FZBean{
        public int id;
        public int uid;
        public int ishow;
        public int is_following;

        public String nickname;
        public String avatar;
        public String school_str;
        public String course_title;
        public int comments;
        public int supports;
        public int views;
        public String request_id;
        public String exp_id;
        public String strategy_id;
        public String retrieve_id;
        public String create_time;
        public int album_id;
        public int course_id;

        public String video;
        public int is_follow;
        public boolean showFollowed;
        public String share_url;
        public String audio;
        public String pic;
        public String birthday;
        /**
         * Delegates the check to TimeUtils using the raw birthday string as received.
         */
        public boolean isBirthday(){
            return TimeUtils.isBirthdayToday(birthday);
        }

        /**
         * Fixed at 0 for every show, whatever its fields hold.
         */
        public int getDateFrom() {
            return 0;
        }

        public String getRequestId() {
            return request_id;
        }

        public String getExpId() {
            return exp_id;
        }

        public String getStrategyId(){
            return strategy_id;
        }

        public String getRetrieveId(){
            return retrieve_id;
        }

        public boolean isCooperation() {
            // Any nonzero show_role counts as a cooperation, for example 2 as well as 1.
            return show_role != 0;
        }

        @Override
        public String getObjId() {
            // Integer id rendered as a decimal string, so id 42 gives "42"; the same is done for
            // album_id below.
            return id + "";
        }

        @Override
        public String getTag() {
            // No tag is attached to hot shows, so an empty string is returned rather than null.
            return "";
        }

        @Override
        public String getAlbumId() {
            return album_id + "";
        }

        @Override
        public String getRecType() {
            // Record type is the constant "show" for every item of this bean.
            return "show";
        }

        @Override
        public String getCreateTime() {
            return create_time;
        }
        private int show_vip;//课程vip标记
        public boolean isVipCourse(){
            // Any show_vip of 1 or more marks a VIP course, so 0 and negative values do not.
            return show_vip >= 1;
        }
        private int role;
        private int show_role;// 合作标记

        @Override
        public String toString() {
            // Prints only the display fields; tracking ids, follow flags, audio, share_url and
            // birthday are left out.
            return "FZHomeHotBean{" +
                    "id=" + id +
                    ", uid=" + uid +
                    ", ishow=" + ishow +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", course_title='" + course_title + '\'' +
                    ", school_str='" + school_str + '\'' +
                    ", course_id=" + course_id +
                    ", album_id=" + album_id +
                    ", create_time='" + create_time + '\'' +
                    ", comments=" + comments +
                    ", supports=" + supports +
                    ", views=" + views +
                    ", video='" + video + '\'' +
                    ", pic='" + pic + '\'' +
                    '}';
        }
    }
}
