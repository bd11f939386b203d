/*
 * Holds one published show's detail: author profile, course media and sizes, social flags, score
 * settings, ads and medals. Most boolean helpers compare an integer flag with 1. The exceptions
 * are isCanScore, which also excludes cooperation roles, and isOverCurrentVersion, which parses
 * app_version into a number. Those two ask PatchProxy first and return its result when
 * isSupported.
 */
package com.fz.module.dub.data.entity;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.regex.Pattern;

public class ShowDetailEntity implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int ROLE_LOGOUT = -1;   //账号登出
    public static final int ROLE_ALL = 0;       //所有
    public static final int ROLE_A = 1;         //A
    public static final int ROLE_B = 2;         //B
    public static final int ROLE_MORE = 3;      //多人
    public static final int ROLE_COOPERATION = 4;//合作

    public int comments;
    public String course_video;
    public String info;
    public String create_time;
    public int fans;
    public String avatar;
    public String avatar_frame;
    public long update_time;
    public int duration;
    public String audio;
    public String nickname;
    public String course_title;
    public int views;
    public int role;
    public int score;
    public String share_url;
    public String uid;
    public int is_follow;
    public String id;
    public String pic;
    public int show_vip;
    public int permit_show;
    public String report_url;
    public String show_report_url;
    public int is_score;
    public int score_show;
    public String course_id;
    public String cooperate_id;
    public String cooperate_uid;
    public String cooperate_nickname;
    public int is_vip;
    public int is_svip;
    public String dv_type;
    public int supports;
    public int is_support;
    public int is_following;
    public int is_share;
    public String course_video_hd;
    public String course_video_hd_size;
    public String video;
    public List<ShowDetailAdEntity> adver;
    public int course_is_blue;
    public String course_video_blue;
    public String course_video_blue_size;
    public String course_video_srt;
    public String course_video_srt_size;
    public String evalue_original_json;
    public String app_version;
    public List<MedalEntity> medals;
    public String is_talent;
    public int show_role;

    public boolean isBlueCourse() {
        return course_is_blue == 1;
    }

    /**
     * show_vip, not is_vip, decides whether the course is VIP; is_vip and is_svip describe the
     * user, per the comments on isVip and isSvip.
     */
    public boolean isVipCourse() {
        return show_vip == 1;
    }

    public boolean isCanScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4100, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Same rule as CourseDetailEntity.isCanScore, but with a literal 0: is_score 1 with role 4
        // gives false, and is_score 1 with role 1 gives true.
        return is_score != 0 && !isCooperation();
    }

    public boolean isMyFans() {
        // is_follow backs isMyFans while is_following backs isFollow; they are separate fields and
        // can differ.
        return is_follow == 1;
    }

    public boolean isPraised() {
        return is_support == 1;
    }

    public boolean isFollow() {
        return is_following == 1;
    }

    public boolean isShare() {
        return is_share == 1;
    }

    public boolean isShowScore() {
        return score_show == 1;
    }

    public boolean isCooperation() {
        return role == ROLE_COOPERATION;
    }

    /**
     * Adds nothing to CourseDetailAdEntity.AdEntity, so ads in adver share its fixed null tyid,
     * content and share picture.
     */
    public static class ShowDetailAdEntity extends CourseDetailAdEntity.AdEntity {

    }

    public static class MedalEntity implements IKeep {
        public String title;
        public String pic;
        public String db_description;
    }

    //用户是否是VIP
    public boolean isVip() {
        return is_vip == 1;
    }

    //用户是否是SVIP
    public boolean isSvip() {
        return is_svip == 1;
    }

    public boolean isOverCurrentVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4101, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (FZUtils.isNullOrEmpty(app_version)) {
            return false;
        }
        // 去掉非数字字符后按版本号比较
        int version = Integer.parseInt(Pattern.compile("[^0-9]").matcher(app_version).replaceAll(""));
        // Because every non-digit is stripped, "7.3.0" becomes 730 and passes, "7.2.9" becomes 729
        // and fails, and "7.10.0" becomes 7100 and passes.
        return version >= 730;
    }

    /**
     * A standalone grade record nested here; no ShowDetailEntity field refers to it.
     */
    public static class GradeResultEntity implements IKeep {
        public int evalueType;
        public int totalScore;
        public String audioKey;
        public String caption;
        public String captionZh;
        public String dubCount;
        public int index;
        public String gradeResult;
    }
}
