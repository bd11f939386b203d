/*
 * Item of the hot feed that holds a featured show in shows or an advert in adv, plus its module
 * name and an isShowed flag. The nested show bean supplies what the love-report interface asks
 * for, such as record type, object id, album id, scene and create time. It also returns the
 * tracking ids exp_id, strategy_id, retrieve_id and request_id exactly as stored.
 */
package refactor.business.main.home.model.bean;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.me.model.bean.FZUserData;
import refactor.common.base.FZBean;
import refactor.common.utils.FZTimeUtils;

public class FZHomeHot implements FZBean {
    public boolean isShowed;
    public String module;
    public FZhomeHotShowBean shows;
    public FZAdvertBean adv;


    /**
     * 优秀作品
     */
    public static class FZhomeHotShowBean extends FZUserData implements FZBean,FZLoveReportManager.ILoveReport{

        public int id;
        public int uid;
        public int ishow;
        public String nickname;
        public String avatar;
        public String course_title;
        public String school_str;
        public int course_id;
        public int album_id;
        public String create_time;
        public int comments;
        public int supports;
        public int views;
        public String video;
        public String pic;
        public int is_following;

        @Override
        public String getRecType() {
            // The record type is the fixed string "show" for every instance.
            return "show";
        }

        @Override
        public String getObjId() {
            // Converts the int id to a decimal string, so 1024 becomes "1024" and an unset id
            // becomes "0".
            return id + "";
        }

        public int getDateFrom() {
            return 0;
        }

        @Override
        public String getSceneType() {
            return scene_type;
        }

        @Override
        public String getAlbumId() {
            // Uses the same conversion as the object id, so an absent album reads as "0", not as
            // empty.
            return album_id+"";
        }

        @Override
        public String getIntegrity() {
            return "";
        }
        public String birthday;
        public String share_url;

        private int role;
        private int show_role; //0不是大咖 是否是合作的
        private int show_vip;
        public String exp_id;
        public String strategy_id;
        public String retrieve_id;
        public String request_id;
        public int is_follow;
        public String audio;
        public boolean showFollowed;
        private String scene_type;

        @Override
        public String getCreateTime() {
            return create_time;
        }

        public String getExpId() {
            return exp_id;
        }

        public String getStrategyId() {
            return strategy_id;
        }

        public String getRetrieveId() {
            return retrieve_id;
        }

        public String getRequestId() {
            return request_id;
        }

        public boolean isBirthday(){
            // True only when the birthday string matches today's date, as judged by
            // FZTimeUtils.isDateStringToday.
            return FZTimeUtils.isDateStringToday(birthday);
        }

        public boolean isVipCourse() {
            // Any show_vip of 1 or more counts, so 2 is also a VIP course.
            return show_vip >= 1;
        }

        public boolean isCooperation() {
            // Any nonzero show_role, negatives included, marks a cooperation show.
            return show_role != 0;
        }

        @Override
        public String toString() {
            // Lists only the fields declared before birthday; the tracking ids, role fields and
            // audio are left out.
            return "FZHomeHot{" +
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

        @Override
        public String getTag(){
            return "";
        }
    }
}
