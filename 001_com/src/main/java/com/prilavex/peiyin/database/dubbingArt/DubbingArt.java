/*
 * Holds one dubbing show both as a row of the dubbing_art2 table, through the xUtils ORM
 * annotations, and as a Gson bean, where @Transient fields live only in memory. getCourse and
 * getDubbingArtFromCourse copy the shared course fields between this class and Course in either
 * direction. The instance methods turn raw integer and string flags into booleans, labels, icon
 * types and video URLs. getAdver and getNatures build a derived list on first call and cache it in
 * a private field. Many methods first ask the Robust PatchProxy and return its result when it
 * reports support; otherwise they run their own body.
 */
package com.prilavex.peiyin.database.dubbingArt;

import android.content.Context;
import android.text.TextUtils;

import com.fz.lib.media.video.FZVideoData;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.utils.FZUtils;
import com.google.gson.annotations.SerializedName;
import com.prilavex.peiyin.database.course.Course;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import refactor.business.FZHeadIconHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertManager;
import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.business.dub.model.bean.FZNature;
import refactor.business.dub.model.bean.FZShowResult;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.base.FZBean;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.common.utils.FZVideoDefinitionUtils;

@Table(name = "dubbing_art2")
public class DubbingArt implements Serializable, FZBean, FZHeadIconHelper.IGetType, FZLoveReportManager.ILoveReport {
    public static final String SHOW_TAG_NEW_SHOW = "new_show";
    public static final String SHOW_TAG_BEST_SHOW = "best_show";
    public static final String SHOW_TAG_SELECTED_SHOW = "seleted_show";
    /**
     * Shared by every PatchProxy.proxy call in this class. The proxy result decides whether a
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a new Course from this show's course data: id, title, audio, both subtitles, pic,
     * ishow and video. The argument must be non-null because its fields are read directly. It is
     * the reverse of getDubbingArtFromCourse for these eight fields.
     */
    public static Course getCourse(DubbingArt dubbingArt) {
        // When the Robust proxy reports support, its result replaces the body below. The same
        // pattern repeats in the other proxied methods.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dubbingArt}, null, changeQuickRedirect, true, 18760, new Class[]{DubbingArt.class}, Course.class);
        if (proxy.isSupported) {
            return (Course) proxy.result;
        }
        Course course = new Course();
        course.id = dubbingArt.course_id;
        course.title = dubbingArt.course_title;
        course.audio = dubbingArt.audio;
        course.subtitle_en = dubbingArt.subtitle_en;
        course.subtitle_zh = dubbingArt.subtitle_zh;
        course.pic = dubbingArt.pic;
        course.ishow = dubbingArt.ishow;
        course.video = dubbingArt.video;
        return course;
    }

    /**
     * Creates a show carrying the given course's shared fields under the show id passed in. A null
     * course still yields a new instance, but every field, including id, keeps its default of 0 or
     * null.
     */
    public static DubbingArt getDubbingArtFromCourse(Course course, int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{course, new Integer(id)}, null, changeQuickRedirect, true, 18761, new Class[]{Course.class, Integer.TYPE}, DubbingArt.class);
        if (proxy.isSupported) {
            return (DubbingArt) proxy.result;
        }
        DubbingArt dubbingArt = new DubbingArt();
        if (course != null) {
            dubbingArt.id = id;
            dubbingArt.course_id = course.id;
            dubbingArt.course_title = course.title;
            dubbingArt.audio = course.audio;
            dubbingArt.subtitle_en = course.subtitle_en;
            dubbingArt.subtitle_zh = course.subtitle_zh;
            dubbingArt.pic = course.pic;
            dubbingArt.ishow = course.ishow;
            dubbingArt.video = course.video;
        }
        return dubbingArt;
    }

    /**
     * Two shows are equal only when both the server id and the local key _id match. A copy with
     * the same id but a different _id is therefore not equal.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18762, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DubbingArt dubbingArt = (DubbingArt) obj;
        return this.id == dubbingArt.id && this._id == dubbingArt._id;
    }

    /**
     * Hashes id alone, which stays consistent with equals because equal objects always share id;
     * for example, id 7 gives 38.
     */
    @Override
    public int hashCode() {
        return 31 + this.id;
    }

    /**
     * Gson fills this from the JSON key rank, but it is not stored as a table column.
     */
    @SerializedName("rank")
    @Transient
    public int medal;

    /**
     * Returns the head of medals, or null when the list is null or empty.
     */
    public FZPersonSpace.MedalsBean getFirstMedal() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18752, new Class[0], FZPersonSpace.MedalsBean.class);
        if (proxy.isSupported) {
            return (FZPersonSpace.MedalsBean) proxy.result;
        }
        List<FZPersonSpace.MedalsBean> list = this.medals;
        if (list != null && list.size() > 0) {
            return this.medals.get(0);
        }
        return null;
    }

    /**
     * Private in-memory inputs and caches: nature_list and show_info feed getNatures, adver feeds
     * getAdver, and natures and advers hold their cached results.
     */
    @Transient
    private String show_info;
    @Transient
    private List<FZNature.ChildBean> natures;
    @Transient
    private List<FZNature> nature_list;
    @Transient
    private int taskShare;
    @Transient
    private int is_vip;
    @Transient
    private int is_svip;
    @Transient
    private int show_vip;
    @Transient
    private int is_score;
    @Transient
    private List<FZAdvertBean> advers;
    @Transient
    private List<FZAdvertBean> adver;

    /**
     * Fixed stream version for Java serialization of this Serializable bean.
     */
    @Transient
    private static final long serialVersionUID = 1;

    /**
     * Local table key, kept apart from the server id stored as art_id. Queries by show must use
     * id, not this field.
     */
    @Id(column = "id")
    @Unique
    public int _id;
    @Column(column = "art_id")
    public int id;
    @Column(column = "uid")
    public int uid;
    @Column(column = "views")
    public int views;
    @Column(column = "comments")
    public int comments;
    @Column(column = "course_title")
    public String course_title;
    @Column(column = "course_id")
    public long course_id;
    @Column(column = "audio")
    public String audio;
    @Column(column = "subtitle_en")
    public String subtitle_en;
    @Column(column = "subtitle_zh")
    public String subtitle_zh;
    @Column(column = "course_video")
    public String course_video;
    @Column(column = "video")
    public String video;
    @Column(column = "nickname")
    public String nickname;
    @Column(column = "avatar")
    public String avatar;
    @Column(column = "school")
    public String school; // 和course无关
    @Column(column = "create_time")
    public String create_time;
    @Column(column = "pic")
    public String pic;
    @Column(column = "ishow")
    public long ishow;
    @Column(column = "supports")
    public int supports;
    @Column(column = "album_id")
    public long album_id;
    @Column(column = "area")
    public String area;
    @Column(column = "is_share")
    public int is_share;
    @Column(column = "is_support")
    public int is_support;
    @Column(column = "grade_type")
    public int gradeType;
    @Column(column = "grade_result")
    public String gradeResult;
    /**
     * Comma-separated score string. getScore reads only its first entry.
     */
    @Column(column = "localScore")
    public String localScore;
    @Column(column = "audio_zip")
    public String audioZip;
    @Column(column = "is_textbook")
    public boolean isTextbook;
    @Column(column = "dub_duration")
    public int dubDuratioin;
    @Column(column = "is_show_hide")
    public int is_hide;//社区隐藏标识  0:可查看 1: 不可查看
    @Column(column = "show_role")
    public int show_role;

    @Column(column = "contest_id")
    public String contestId;
    @Column(column = "cooperation_id")
    public String cooperate_id;
    @Column(column = "cooperation_uid")
    public String cooperate_uid;
    @Column(column = "contest_groupid")
    public String contestGroupId;
    @Column(column = "role")
    public int role; //是否是合作秀
    @Column(column = "info")
    public String info;
    @Column(column = "word")
    public String word;
    @Transient
    public String course_audio;
    @Transient
    public String show_tag;
    @Transient
    public String publish_name;
    @Transient
    public String avatar_frame;
    /**
     * The course video variants and their size strings feed getFZVideoData and getDefaultVideoUrl.
     * srt is the base entry, hd is offered as HEIGHT and blue as SUPER.
     */
    @Transient
    public String course_video_blue;
    @Transient
    public String course_video_blue_size;
    @Transient
    public String course_video_hd;
    @Transient
    public String course_video_hd_size;
    @Transient
    public String course_video_srt;
    @Transient
    public String course_video_srt_size;
    @Transient
    public double lat;
    @Transient
    public double lon;
    @Transient
    public String report_url;
    @Transient
    public String show_report_url;
    /**
     * The Java transient keyword also leaves this handle out of Java serialization of the
     * enclosing Serializable object.
     */
    @Transient
    public transient FZDubReportHandle reportHandle;
    @Transient
    public int shows;
    @Transient
    public String video_srt;
    @Transient
    public String tag;
    @Transient
    public int accuracy;
    //完整度
    @Transient
    public int integrate;
    @Transient
    public int fluency;
    /**
     * Server score, read directly by isShowScore. getScore may override it with the first
     * localScore entry.
     */
    @Transient
    public int score;
    @Transient
    public Course.Role rolea;
    @Transient
    public Course.Role roleb;
    @Transient
    public String category;
    @Transient
    public String category_name;
    @Transient
    public String series_name;
    public int dubbing_type;
    public int is_following;
    public int is_follow;
    public int is_etd_day;
    @Transient
    public int evalue_type;
    @Transient
    public String request_id;
    @Transient
    public String nature;
    @Transient
    public String if_subtitle;
    @Transient
    public int status;
    @Transient
    public List<FZShowResult.BadWordsBean> badWords;
    @Transient
    public List<FZShowResult.GoodWordsBean> goodWords;
    public int pronunciation;

    @Transient
    public static final String AUDIO_ZIP = "audio_zip";
    @Transient
    public static final String CONTEST_ID = "contest_id";
    @Transient
    public static final String COOPERATION_ID = "cooperation_id";
    @Transient
    public static final String COOPERATION_UID = "cooperation_uid";
    @Transient
    public static final String CONTEST_GROUPID = "contest_groupid";
    @Transient
    public static final String ROLE = "role";
    @Transient
    public static final String GRADE_RESULT = "grade_result";
    @Transient
    public static final String GRADE_TYPE = "grade_type";
    @Transient
    public static final String INFO = "info";
    @Transient
    public static final String IS_TEXTBOOK = "is_textbook";
    @Transient
    public static final String DUB_DURATION = "dub_duration";
    @Transient
    public static final String IS_SHOW_HIDE = "is_show_hide";
    @Transient
    public static final String SHOW_ROLE = "show_role";
    public String mini_id;
    public String mini_path;

    //社区等级
    public int community_level;
    /**
     * Passed to FZHeadIconHelper.isDav inside getIconType.
     */
    @Transient
    public String dav;
    @Transient
    public String is_jk;
    @Transient
    public int is_talent;
    @Transient
    public int is_light_show;
    @Transient
    public int share_views;
    @Transient
    public List<FZPersonSpace.MedalsBean> medals;
    @Transient
    public int score_show;
    @Transient
    public int show_medal_on;
    @Transient
    public String evalue_original_json;
    @Transient
    public int permit_show;
    @Transient
    public String birthday;
    /**
     * Read by isOverCurrentVersion, which keeps only the digits of this string.
     */
    @Transient
    public String app_version;
    @Transient
    public String dif_volume;
    @Transient
    public float dif_level;
    /**
     * Only the value 1 lets getFZVideoData build a definition list. Any other value makes it
     * return null, which pins getDefaultVideoUrl to course_video_srt.
     */
    @Transient
    public int course_is_blue;
    /**
     * Value 1 enables both isCanShare and isCanDub; any other value disables both.
     */
    @Transient
    public int course_status;
    @Transient
    public String course_tag;
    @Transient
    public String school_str;
    @Transient
    public String cooperate_nickname;
    @Transient
    public String cooperate_avatar;
    @Transient
    public int org_id;
    @Transient
    public int sort = 0;
    /**
     * Value 2 makes getIconType return 5, whatever dav or is_talent hold.
     */
    @Transient
    public int dv_type;
    @Transient
    public int is_needbuy;
    @Transient
    public String share_talk;
    @Transient
    public String role_audio;
    @Transient
    public String share_url;
    @Transient
    public int cooperates;
    /**
     * The two sides of a cooperation show, each described by a Cooperator.
     */
    @Transient
    public Cooperator originator;
    @Transient
    public Cooperator partner;
    //赞赏
    @Transient
    public int rewards;
    @Transient
    public int isalbum; //是否是专辑
    @Transient
    public String album_tag; //专辑标签
    @Transient
    public String album_title; //专辑标题
    @Transient
    public boolean canShowReport;
    @Transient
    public int is_classic;

    //视频下载
    @Transient
    public boolean isDownloading;
    @Transient
    public DownloadCardInfo download_card_info;
    @Transient
    public int is_best_show;//是否是精选秀， 1为精选秀
    @Transient
    public int is_reward;
    @Transient
    public int locationCommentRankRow;
    @Transient
    public String locationCommentId;
    @Transient
    public int second_learn;
    public String is_blacklisted; //是否拉黑 1是拉黑 0是未拉黑

    @Transient
    public String course_disabled_remind;

    public String course_subtitle_en;
    /**
     * A non-empty sentence on its own makes isNewCooperation, and so isCooperation, return true.
     */
    public String sentence;
    @Transient
    public int my_shows;
    @Transient
    public int show_peoples;
    @Transient
    public int uploadPercent;
    @Transient
    public int uploadState;

    /**
     * Picks the head icon type by priority. dv_type 2 gives 5; otherwise a dav value accepted by
     * isDav gives 4; otherwise is_talent is returned as is.
     */
    @Override
    public int getIconType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18766, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.dv_type == 2 ? 5 : FZHeadIconHelper.isDav(this.dav) ? 4 : this.is_talent;
    }

    @Override
    public String getSceneType() {
        return this.scene_type;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getObjId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18764, new Class[0], String.class);
        // Stringifies the server id; for example, id 123 gives "123".
        return proxy.isSupported ? (String) proxy.result : this.id + "";
    }

    @Override
    public String getAlbumId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18765, new Class[0], String.class);
        // Stringifies album_id, so a show with no album set yields "0".
        return proxy.isSupported ? (String) proxy.result : this.album_id + "";
    }

    @Override
    public String getCreateTime() {
        return this.create_time;
    }

    @Transient
    public int fans;
    /**
     * Only the value 1 forbids comments in isForbiddenComment; any other value allows them.
     */
    public int isforbid_comment;
    @Transient
    public String scene_type;

    @Override
    public String getRecType() {
        return "show";
    }

    @Override
    public String getIntegrity() {
        return "";
    }

    public boolean isForbiddenComment() {
        return this.isforbid_comment == 1;
    }

    /**
     * One participant of a cooperation show, as held in originator and partner. Its int flags use
     * 1 for true, and setFollowing writes back 1 or 0.
     */
    public static class Cooperator implements FZBean, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String uid;
        public String nickname;
        public String avatar;
        public int is_following;
        public int is_vip;
        public int is_svip;
        public String avatar_frame;
        public int fans;
        public String show_role_name;//角色名字
        public int show_role;//角色id

        public boolean isFollowing() {
            return is_following == 1;
        }

        public boolean isVip() {
            return is_vip == 1;
        }

        public boolean isSvip() {
            return is_svip == 1;
        }

        public void setFollowing(boolean following) {
            this.is_following = following ? 1 : 0;
        }
    }

    /**
     * Plain holder for the figures in download_card_info, with no logic of its own.
     */
    public static class DownloadCardInfo implements FZBean, Serializable {
        public int has_download_privilege;
        public int is_exchange;
        public int exchange_price;
        public int total_integral;
    }

    /**
     * Compares the digits of app_version against 730.
     */
    public boolean isOverCurrentVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18750, new Class[0], Boolean.TYPE);
        // Non-digits are stripped before parsing, so "7.3.0" becomes 730 and returns true, while
        // "7.2.9" becomes 729 and returns false. A non-empty version with no digits leaves an
        // empty string, and a digit run beyond int range cannot be parsed; both make
        // Integer.parseInt throw NumberFormatException.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !FZStringUtils.isEmpty(this.app_version) && Integer.parseInt(Pattern.compile("[^0-9]").matcher(this.app_version).replaceAll("")) >= 730;
    }

    /**
     * Returns the first comma-separated entry of localScore when it is present and non-empty.
     * Otherwise it falls back to the score field.
     */
    public int getScore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18758, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int score = this.score;
        String localScore = this.localScore;
        // For localScore "85,90,70" the result is 85. Both "" and "," fall back to score: split
        // gives [""] for the first and an empty array for the second. A non-numeric first entry
        // makes parseInt throw.
        if (localScore != null && localScore.split(",").length > 0 && !TextUtils.isEmpty(this.localScore.split(",")[0])) {
            String firstScore = this.localScore.split(",")[0];
            if (!TextUtils.isEmpty(firstScore)) {
                score = Integer.parseInt(firstScore);
            }
        }
        return score;
    }

    /**
     * Shows the score when score_show is 1 or the show belongs to the logged-in user, and only
     * when the raw score field is above 60, so 61 passes and 60 does not. It does not consult
     * localScore the way getScore does.
     */
    public boolean isShowScore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18747, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (this.score_show == 1 || this.uid == FZLoginManager.getInstance().getUser().uid) && this.score > 60;
    }

    /**
     * Maps show_tag to a display label: "best_show" gives "高秀", "new_show" gives "新秀" and
     * "seleted_show" gives "精编". A null, empty or unknown tag gives an empty string.
     */
    public String getShowTag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18748, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String result = "";
        if (!FZUtils.isNullOrEmpty(this.show_tag)) {
            String showTag = this.show_tag;
            int tagIndex = 0;
            // Switches on the string hash first, and each hash branch then confirms the match with
            // equals. A tag that only shares a hash still falls to -1.
            int hashCode = showTag.hashCode();
            if (hashCode != 1289260152) {
                if (hashCode != 1377300028) {
                    if (hashCode == 1643527156 && showTag.equals("seleted_show")) {
                        tagIndex = 2;
                    } else {
                        tagIndex = -1;
                    }
                } else if (showTag.equals("new_show")) {
                    tagIndex = 1;
                } else {
                    tagIndex = -1;
                }
            } else if (!showTag.equals("best_show")) {
                tagIndex = -1;
            }
            if (tagIndex == 0) {
                result = "高秀";
            } else if (tagIndex == 1) {
                result = "新秀";
            } else if (tagIndex == 2) {
                result = "精编";
            }
        }
        return result;
    }

    /**
     * Returns a color resource id for show_tag. "best_show" and "new_show" each get their own
     * resource; "seleted_show", unknown and empty tags keep the default set below.
     */
    public int getShowTagColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18749, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int colorRes = 2131099714;
        if (!FZUtils.isNullOrEmpty(this.show_tag)) {
            String showTag = this.show_tag;
            int tagIndex = 0;
            int hashCode = showTag.hashCode();
            if (hashCode != 1289260152) {
                if (hashCode != 1377300028) {
                    if (hashCode == 1643527156 && showTag.equals("seleted_show")) {
                        // Index 3 has no color branch below, so "seleted_show" ends up with the
                        // default resource.
                        tagIndex = 3;
                    } else {
                        tagIndex = -1;
                    }
                } else if (showTag.equals("new_show")) {
                    tagIndex = 1;
                } else {
                    tagIndex = -1;
                }
            } else if (!showTag.equals("best_show")) {
                tagIndex = -1;
            }
            if (tagIndex == 0) {
                colorRes = 2131099716;
            } else if (tagIndex == 1) {
                colorRes = 2131099718;
            }
        }
        return colorRes;
    }

    /**
     * Any is_best_show other than 1, including 0, gives true.
     */
    public boolean isShowRecommend() {
        return this.is_best_show != 1;
    }

    /**
     * Any positive permit_show counts as permitted.
     */
    public boolean isPermitShow() {
        return this.permit_show >= 1;
    }

    /**
     * Reads show_vip, not is_vip, and any positive value counts.
     */
    public boolean isVipCourse() {
        return this.show_vip >= 1;
    }

    public boolean isBirthday() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18763, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : FZTimeUtils.isDateStringToday(this.birthday);
    }

    public boolean isCanShare() {
        return this.course_status == 1;
    }

    public boolean isCanDub() {
        return this.course_status == 1;
    }

    /**
     * Compares against "1", so a null or "0" is_blacklisted gives false without a null check.
     */
    public boolean isBlackListed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18746, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : "1".equals(this.is_blacklisted);
    }

    public boolean isCanReward() {
        return this.is_reward == 1;
    }

    public boolean isShowHide() {
        return this.is_hide == 1;
    }

    public boolean isPraised() {
        return this.is_support == 1;
    }

    public boolean isSecondStudy() {
        return this.second_learn == 1;
    }

    /**
     * Only status -2 or 0 counts as sensitive; every other value, including -1, does not.
     */
    public boolean isSensitive() {
        int status = this.status;
        return status == -2 || status == 0;
    }

    public boolean getIsLightShow() {
        return this.is_light_show == 1;
    }

    /**
     * Stores the flag as 1 or 0, matching the read in isPraised.
     */
    public void setIsPraised(boolean is_support) {
        this.is_support = is_support ? 1 : 0;
    }

    /**
     * Picks the playback URL from the user's preferred definition, falling back to
     * course_video_srt. That fallback covers three cases: no definition list exists
     * (course_is_blue not 1), the preference is STANDARD, or the preferred variant's URL is empty.
     */
    public String getDefaultVideoUrl(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18768, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (getFZVideoData() == null) {
            return this.course_video_srt;
        }
        FZVideoDefinition playDefinition = FZVideoDefinitionUtils.getInstance().getPlayDefinition(context);
        if (playDefinition == FZVideoDefinition.STANDARD) {
            return this.course_video_srt;
        }
        // HEIGHT with a non-empty hd URL returns course_video_hd, SUPER with a non-empty blue URL
        // returns course_video_blue, and every other case returns course_video_srt.
        return (playDefinition != FZVideoDefinition.HEIGHT || FZUtils.isNullOrEmpty(this.course_video_hd)) ? (playDefinition != FZVideoDefinition.SUPER || FZUtils.isNullOrEmpty(this.course_video_blue)) ? this.course_video_srt : this.course_video_blue : this.course_video_hd;
    }

    /**
     * Returns null unless course_is_blue is 1. Otherwise it returns one to three entries in a
     * fixed order: the srt variant, then hd, then blue, the last two only when their URLs are
     * non-empty.
     */
    public FZVideoData[] getFZVideoData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18769, new Class[0], FZVideoData[].class);
        if (proxy.isSupported) {
            return (FZVideoData[]) proxy.result;
        }
        if (this.course_is_blue != 1) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // The srt entry is always added first and without a definition argument, even when its URL
        // is null or empty.
        arrayList.add(new FZVideoData(this.course_video_srt, this.course_video_srt_size));
        if (!TextUtils.isEmpty(this.course_video_hd)) {
            arrayList.add(new FZVideoData(this.course_video_hd, this.course_video_hd_size, FZVideoDefinition.HEIGHT));
        }
        if (!TextUtils.isEmpty(this.course_video_blue)) {
            arrayList.add(new FZVideoData(this.course_video_blue, this.course_video_blue_size, FZVideoDefinition.SUPER));
        }
        // Copies the list into an array of exactly its size; for example, srt plus blue gives a
        // two-element array.
        int size = arrayList.size();
        FZVideoData[] videoDatas = new FZVideoData[size];
        for (int index = 0; index < size; index++) {
            videoDatas[index] = (FZVideoData) arrayList.get(index);
        }
        return videoDatas;
    }

    /**
     * Filters adver by VIP state once and caches the result in advers. Later changes to adver are
     * not seen while advers is non-null.
     */
    public List<FZAdvertBean> getAdver() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18754, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // If the filter returns null, the cache stays unset and filtering runs again on the next
        // call.
        if (this.advers == null) {
            this.advers = FZAdvertManager.filterAdvertsByVip(this.adver);
        }
        return this.advers;
    }

    /**
     * Flattens the children of every nature_list entry, appends show_info as one extra tag, and
     * caches the result.
     */
    public List<FZNature.ChildBean> getNatures() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18753, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (this.natures == null) {
            ArrayList arrayList = new ArrayList();
            // natures is set before filling, so even an empty result is cached and later calls
            // skip the rebuild.
            this.natures = new ArrayList<>();
            if (FZUtils.isNotEmpty(this.nature_list)) {
                for (FZNature nature : this.nature_list) {
                    // Each nature's child list must be non-null, since addAll on null throws
                    // NullPointerException.
                    arrayList.addAll(nature.child);
                }
            }
            if (!FZUtils.isNullOrEmpty(this.show_info)) {
                // show_info goes last, so with six or more tags it is the entry cut off. For
                // example, 3 plus 2 children plus show_info gives 6, and the first 5 are kept.
                arrayList.add(new FZNature.ChildBean(this.show_info, "0", 1));
            }
            // keep at most five tags
            if (arrayList.size() > 5) {
                this.natures.addAll(arrayList.subList(0, 5));
            } else {
                this.natures.addAll(arrayList);
            }
        }
        return this.natures;
    }

    /**
     * True when avatar is null or empty; TextUtils.isEmpty accepts null.
     */
    public boolean isNewPreview() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18767, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : TextUtils.isEmpty(this.avatar);
    }

    /**
     * A show counts as a cooperation when role is 4 or when sentence is non-empty.
     */
    public boolean isCooperation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18755, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.role == 4 || isNewCooperation();
    }

    public boolean isNewCooperation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18756, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !FZUtils.isNullOrEmpty(this.sentence);
    }

    /**
     * Returns false only when the show has a non-zero cooperation partner and its cooperate_id
     * names another show; every other case returns true.
     */
    public boolean isOriginCooperation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18757, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String cooperateUid = this.cooperate_uid;
        // With id 42 and cooperate_uid "7", cooperate_id "40" gives false and "42" gives true. A
        // cooperate_uid of "0" or null gives true. A non-numeric cooperate_uid makes parseInt
        // throw.
        return (cooperateUid != null && Integer.parseInt(cooperateUid) != 0) && (this.cooperate_id != null && !this.cooperate_id.equals(String.valueOf(this.id))) ? false : true;
    }

    /**
     * Scoring is allowed only when is_score is non-zero and the show is not a cooperation, old or
     * new style.
     */
    public boolean isCanScore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18751, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (this.is_score == 0 || isCooperation()) ? false : true;
    }

    public boolean isSvip() {
        return this.is_svip == 1;
    }

    /**
     * An SVIP also counts as VIP, so either flag equal to 1 gives true.
     */
    public boolean isVip() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18759, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.is_vip == 1 || isSvip();
    }

    public boolean isEnglishTalkDay() {
        return this.is_etd_day == 1;
    }

    public boolean isAlbum() {
        return this.isalbum == 1;
    }

    public int getId() {
        return this.id;
    }

    public int getUid() {
        return this.uid;
    }

    public int getViews() {
        return this.views;
    }

    public int getComments() {
        return this.comments;
    }

    public int getSupports() {
        return this.supports;
    }

    public long getCourse_id() {
        return this.course_id;
    }

    public String getCourse_title() {
        return this.course_title;
    }

    public String getAudio() {
        return this.audio;
    }

    public String getSubtitle_en() {
        return this.subtitle_en;
    }

    public String getSubtitle_zh() {
        return this.subtitle_zh;
    }

    public String getVideo() {
        return this.video;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getSchool() {
        return this.school;
    }

    public String getSchool_str() {
        return this.school_str;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getPic() {
        return this.pic;
    }

    public long getIshow() {
        return this.ishow;
    }

    public long getAlbum_id() {
        return this.album_id;
    }

    public String getArea() {
        return this.area;
    }

    public int getIs_support() {
        return this.is_support;
    }

    public int getRewards() {
        return this.rewards;
    }

    public String getWord() {
        return this.word;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public void setCourse_id(long course_id) {
        this.course_id = course_id;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public void setSubtitle_zh(String subtitle_zh) {
        this.subtitle_zh = subtitle_zh;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchool_str(String school_str) {
        this.school_str = school_str;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setIshow(long ishow) {
        this.ishow = ishow;
    }

    public void setSupports(int supports) {
        this.supports = supports;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getTaskShare() {
        return this.taskShare;
    }

    public void setTaskShare(int task_share) {
        this.taskShare = task_share;
    }

    /**
     * These accessors read and write the local table key _id, not the server id.
     */
    public int get_id() {
        return this._id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    /**
     * Prefixes the community level; for example, level 3 gives "LV3".
     */
    public String getLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18745, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "LV" + this.community_level;
    }

    /**
     * Uses the same pronunciation value 5 that getLanguage maps to "日".
     */
    public boolean isJapan() {
        return this.pronunciation == 5;
    }

    /**
     * Maps pronunciation 3 to "中" and 5 to "日". Every other value, including 0, gives "英".
     */
    public String getLanguage() {
        int pronunciation = this.pronunciation;
        return pronunciation != 3 ? pronunciation != 5 ? "英" : "日" : "中";
    }
}
