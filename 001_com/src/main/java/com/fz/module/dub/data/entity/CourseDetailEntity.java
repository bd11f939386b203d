/*
 * Holds the full course record: media URLs and sizes, subtitles, teacher and role data, pricing
 * and VIP flags, album membership, ads, explanations and nature categories. Most methods turn an
 * integer or string flag into a boolean by comparing it with a fixed value, and a few combine
 * flags. isAlbum, isSentence and isCanScore ask PatchProxy first, each with its own index, and
 * return its result when isSupported. The nested CourseAd, Explain, Role, CourseEditor and Nature
 * types hold the lists and objects read from the same record.
 */
package com.fz.module.dub.data.entity;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.data.IKeep;
import com.fz.module.service.service.AdJumpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class CourseDetailEntity implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int CHOOSE_VIP = 1;
    public static final int CHOOSE_SVIP = 2;

    /**
     * These role codes match the comment on the role field. isCooperation compares role with the
     * literal 4, which equals ROLE_COOPERATION.
     */
    public static final int ROLE_LOGOUT = -1;
    public static final int ROLE_ALL = 0;
    public static final int ROLE_A = 1;
    public static final int ROLE_B = 2;
    public static final int ROLE_MORE = 3;
    public static final int ROLE_COOPERATION = 4;

    public String tch_user_number;
    public String tch_avatar;
    public String share_talk;
    public int group_free;//教材是否免费 1免费 0或者其他 非免费
    public long limited_free_start_time;//限时免费 开始时间
    public long limited_free_end_time;//限时免费 结束时间
    public int only_view;//仅供学习参考
    public String video_blue;//蓝光视频地址
    public int is_blue;//是否是蓝光课程
    public String if_subtitle;//是否有字幕 1有 0无
    public String subtitle_en;
    public String subtitle_zh;
    public String is_jk;//是否有检测题库 1是 0否
    public String coure_url;//增值服务地址
    public List<String> free_publish_name;
    public int give_publish_num;
    public String strate_pic;//逐字精听图片
    public String strate_url;//逐字精听 网页地址
    public int is_strate;//是否有逐字精听
    public int if_strate_buy;//逐字精听 是否能查看
    public int vip_index_choose;//会员专享课是否能查看
    public int strate_isbuy;//逐字精听 是否已购买
    public float strate_price;//逐字精听 普通价格
    public float strate_vip_price;//逐字精听 vip价格
    public String grade;
    public String scene_type;//场景情境
    public String nature;//课程性质
    public String request_id;
    public int shows;
    public int ishow;//是否可见（黑名单检测） 0黑名单 1不是
    public String update_time;
    public String create_time;
    public int is_score;    //是否支持打分：0否，1是
    public String publish_name;
    public String tch_uid;
    public String tch_name;
    public Role rolea;
    public Role roleb;
    public int role;            //0 所有，1 角色A，2 角色B，3 多人，4 合作，-1 账号登出
    public List<CourseEditor> editors;
    public String role_audio;
    public String bookOriginalId;
    public String show_info;
    public String report_url;
    public String video_hd;
    public String video_hd_size;    //高清视频大小（单位M）
    public String video_srt;
    public String video_srt_size;   //字幕文件大小（单位M）
    public String video_blue_size;
    public List<CourseAd> guesslove_adver;
    public List<CourseAd> course_adver;
    public String knowledge_points;
    public String knowledge_points_video;
    public int score_peoples;
    public int show_peoples;
    public List<Explain> explain;
    public String category;
    public String category_ids;
    public int is_classic;
    /**
     * isVipCourse tests this field for 1 and isSvipCourse tests it for 2, so a single value never
     * satisfies both.
     */
    public int is_vip;//0 否 1 vip 2 svip
    public int svip_publish;
    public String skip_url;//对应的webViewUrl
    public int is_collect;
    public int is_needbuy;//是否需要支付0免费1收费2试听
    public String feedback_url;
    public List<Nature> nature_list;
    public String mini_id;
    public String mini_path;
    public String series_name;


    public boolean isAlbum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4097, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // album_id passes only when FZUtils.isNullOrEmpty does not reject it and it is not the
        // literal "0". For example "12" gives true, while "0" gives false.
        return !FZUtils.isNullOrEmpty(album_id) && !"0".equals(album_id);
    }

    public boolean isSentence() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4098, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            // category_ids is comma separated, so "3,6,9" splits into three ids and matches on
            // "6". The match is exact: "16" or " 6" with a space does not count. A null
            // category_ids throws inside the try, the exception is caught, and the method returns
            // false.
            String[] ids = category_ids.split(",");
            for (String id : ids) {
                if (id.equals("6")) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public boolean isAlbumBought() {
        return album_isbuy == 1;
    }

    public boolean isVipCourse() {
        return is_vip == 1;
    }

    public boolean isSvipCourse() {
        return is_vip == 2;
    }

    //"0 不支持打分 1 支持"
    public static final int SCORE_NO = 0;

    /**
     * Scoring is allowed for any is_score other than SCORE_NO, but a cooperation course (role 4)
     * is always excluded. For example, is_score 1 with role 4 gives false, and is_score 1 with
     * role 1 gives true.
     */
    public boolean isCanScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4099, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return is_score != SCORE_NO && !isCooperation();
    }

    /**
     * is_needbuy 1 means paid and 2 means free listen, per the field comment; 0 or any other value
     * makes both checks false.
     */
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    public boolean isFreeListen() {
        return is_needbuy == 2;
    }

    public String pic;
    public String album_id;
    public String album_title;
    public String album_tag;
    public int album_sort;
    public int album_isbuy;
    public int isalbum;
    public String audio;
    public String audio_id;
    public String audio_lesson_id;
    public long free_eval_time;//试用时间单位为秒
    /**
     * These are the pronunciation codes read by getLanguage and isJapan. Values other than 3 and
     * 5, not only 0, count as English.
     */
    public static final int CHINESE = 3;
    public static final int ENGLISH = 0;
    public static final int JAPANESE = 5;
    public int pronunciation;
    public String id;
    public String title;
    public String sub_title;
    public String description;
    public float dif_level;
    public int difficulty;
    public int level;
    public String copy;
    public int copyright;
    public String course_slider;
    public String video;
    public String video_hls;
    public String video_tch;
    public String category_name;
    public String dif_volume;
    public int category_id;
    public int status;
    public int views;
    public String tag;
    public int course_num;

    /**
     * Returns a single Chinese character label: one for 5, another for 3, and the English label
     * for every other code, including unknown ones.
     */
    public String getLanguage() {
        switch (pronunciation) {
            case JAPANESE:
                return "日";
            case CHINESE:
                return "中";
            default:
                return "英";

        }
    }

    public boolean isJapan() {
        return pronunciation == JAPANESE;
    }

    public boolean isOnlyView() {
        return only_view == 1;
    }

    public boolean isSvipPublisher() {
        return svip_publish == 1;
    }

    public static class CourseEditor implements IKeep {
        public String title;
        public String uid;
        public String nickname;
    }

    /**
     * Unlike AdEntity in CourseDetailAdEntity, every interface method here reads a field, and
     * isShare is true only when is_share equals 1.
     */
    public static class CourseAd implements IKeep, AdJumpService.AdJumpInterface {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public int place;
        public String title;
        public String type;
        public String tyid;
        public String content;
        public String url;
        public int is_share;
        public int show_type;
        public String share_pic;
        public String pic;
        public String scheme_url;

        @Override
        public String getStringType() {
            return type;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public boolean isShare() {
            return is_share == 1;
        }

        @Override
        public String getSharePic() {
            return share_pic;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getSchemeUrl() {
            return scheme_url;
        }


        @Override
        public String tyid() {
            return tyid;
        }

    }

    /**
     * Describes one of the two roles held in rolea and roleb.
     */
    public static class Role implements IKeep {
        public String name;
        public int sex;
        public String srt;
    }

    /**
     * Compares role with the literal 4, the same value as ROLE_COOPERATION; isCanScore depends on
     * this result.
     */
    public boolean isCooperation() {
        return role == 4;
    }

    public boolean isTextbookFree() {
        return group_free == 1;
    }

    //限时免费
    public boolean isTimeLimitFree(long date) {
        // Both bounds are exclusive, so a date equal to either stored time is not free. With a
        // start of 100 and an end of 200, the value 150 is free but 200 is not. The caller's date
        // must use the same unit as the stored times.
        return date > limited_free_start_time && date < limited_free_end_time;
    }

    /**
     * is_strate, strate_isbuy and if_strate_buy are separate flags; isExplain, isExplainBought and
     * isShowExplain each test one of them for 1.
     */
    public boolean isExplain() {
        return is_strate == 1;
    }

    public boolean isExplainBought() {
        return strate_isbuy == 1;
    }

    public boolean isSensitive() {
        // A status of -2 or 0 marks the course sensitive; any other status, including 1, does not.
        return status == -2 || status == 0;
    }

    public boolean isShowExplain() {
        return if_strate_buy == 1;
    }

    public int getMaxFreeCount() {
        // Fixed at 2 regardless of any field.
        return 2;
    }

    public boolean isClassic() {
        // Any is_classic of 1 or more counts, unlike the other flags here, which need exactly 1.
        return is_classic >= 1;
    }

    public boolean isBlue() {
        return is_blue == 1;
    }

    /**
     * Explain and its nested Teacher implement Serializable, so they can go through Java
     * serialization; the other nested types here do not.
     */
    public static class Explain implements IKeep, Serializable {

        public String id;
        public String teacher_id;
        public Teacher teacher;
        public String explain_content;
        public String explain_audio;
        public float explain_audio_duration;
        public int status;
        public int sort;

        public static class Teacher implements IKeep, Serializable {

            public String id;
            public String name;
            public String avatar;
            public String description;
        }
    }

    /**
     * Each node can hold further Nature nodes in child, which forms a tree of any depth.
     */
    public static class Nature implements IKeep {
        public String id;
        public String nature_title;
        public String pid;
        public List<Nature> child;
    }
}
