/*
 * Response shape of a ranking request: an optional header block about the viewer's standing plus
 * one page of ranked entries. Either field may be null when the server omits it, and the list
 * presenter checks both before use.
 */
package refactor.business.rank.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZRank implements FZBean {

    public TopInfo top_info;
    public List<RankInfo> lists;

    public static class TopInfo implements FZBean {
        public int ranking;
        public int ranking_value;
        public int show_id;
        public int is_vip;
        public String tips;
    }

    public static class RankInfo implements FZBean {

        public int id;
        public int school;//学校
        public int role;
        public int uid;
        public int rank;
        public int score;
        public String nickname;
        public int supports;
        public int area;
        public String create_time;
        public int is_crown;
        public String pic;
        public int views;
        public int course_id;
        public int show_id;
        public String course_title;
        public String avatar;
        public int is_support;
        public int shows;
        public int school_id;
        public String school_name;
        public int day;
        public int is_vip;
        public int is_svip;     //1:SVIP
        public int need_sex;
        public int album_id;
        public int show_role;  //是否合作秀(0:不是,非0为合作秀)
        public String avatar_frame;
        public String school_str;

        /**
         * Any non-zero show_role counts as a cooperation show, negative values included.
         */
        public boolean isCooperation() {
            return show_role != 0;
        }

        /**
         * Only exactly 1 means SVIP; 0, 2 or any other value returns false.
         */
        public boolean isSvip(){
            return is_svip==1;
        }
    }
}
