/*
 * Models one home-feed module as parsed from server JSON. The module string says which kind it is,
 * and most MODULE_ constants equal the name of the field that holds that module's items.
 * getCourseData flattens the populated list into FZICourseVideo items for display. It checks the
 * fields in a fixed order and takes only the first non-empty one. getKey joins module and id so
 * refreshed data can be compared, and the nested classes are the item shapes: BestShow, Album and
 * Course adapt their JSON fields to FZICourseVideo getters, while Ad and Slider implement
 * FZAdInterface.
 */
package refactor.business.main.model.bean;

import android.text.TextUtils;

import com.fz.module.common.data.IKeep;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZHeadIconHelper;
import refactor.business.advert.model.FZAdInterface;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.home.model.bean.FZHomeBlueCourse;
import refactor.business.main.home.model.bean.FZHomeSeries;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.home.model.bean.FZHomeVip;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZBean;
import refactor.common.utils.FZUtils;

/**
 * 首页项目wrapper
 */
public class FZHomeWrapper implements FZBean {
    /**
     * Values the module field can take; for most of them a same-named field below carries the
     * items, e.g. MODULE_BEST_SHOW and best_show, while ishow and organize have no such field and
     * bag is filled through bag_list.
     */
    public static final String MODULE_SHOW = "show";// 首页-秀场
    public static final String MODULE_COURSE = "course";
    public static final String MODULE_CHANNEL = "channel";// 首页-英语课程(英语入口)
    public static final String MODULE_SLIDER = "slider";// 首页-轮播
    public static final String MODULE_BEST_SHOW = "best_show";// 首页-精品秀场
    public static final String MODULE_ALBUM = "album";// 首页-精品专辑
    public static final String MODULE_MY_ALBUM = "my_album";// 首页-我的专辑
    public static final String MODULE_HOT_COURSE = "month_hot_course";// 首页-热门课程
    public static final String MODULE_SERIES = "series";// 首页-成长系列，听读结合
    public static final String MODULE_BOTTOM_WINDOW = "bottom_window";// 首页-底部弹窗
    public static final String MODULE_TODAY_RECOMMEND = "daily_recom";// 首页-今日推荐权重
    public static final String MODULE_AUDIO_STRATE = "audio_strate";// 首页-听力策略
    public static final String MODULE_COMMON_AD = "common_ad";// 首页-通用广告列表
    public static final String MODULE_NOTIFY_AD = "notify_ad";// 首页-banner 广告列表
    public static final String MODULE_SENTENCE = "sentence";// 首页-案例精句
    public static final String MODULE_SECOND_STUDY = "second_learn";// 首页-视听说
    public static final String MODULE_AD = "ad";// 首页-广告
    public static final String MODULE_ACTIVITY = "activity";// 首页-活动课程
    public static final String MODULE_ISHOW = "ishow";// 首页-精英秀场
    public static final String MODULE_SELECTED_ALBUM = "seleted_album";// 首页-教材体验馆
    public static final String MODULE_BAG = "bag";
    public static final String MODULE_VIP = "vip";// 首页-vip
    public static final String MODULE_SCHOOL_ALBUM = "school_album";// 首页-学校专辑
    public static final String MODULE_ORGANIZE = "organize";
    public static final String MODULE_BLUE_COURSE = "blue_course";
    public static final String MODULE_WEEKLY_COLUMN = "weekly_column";
    public static final String MODULE_LIMIT_FREE = "limit_free";
    public static final String MODULE_GUESS_ALBUM = "guess_album";
    public static final String MODULE_MINI_VIDEO = "mini_course";


    public static final String TYPE_FM = "fm";

    // 分类模块
    public String module;
    public String type;
    public String themeModule;
    public String id;
    public String title;
    public String sub_title;
    public FZHomeShowModuleWrapper.Activity activity;
    public SchoolAlbumEntity school_album;

    // 包含的bean
    public List<BestShow> best_show;// 首页-秀场
    public List<Album> album;// 首页-专辑
    public List<Course> month_hot_course;// 首页-热门推荐
    public List<FZHomeSeries> series;// 首页-成长系列
    public List<FZHomeSeries> daily_recom;// 首页-今日推荐权重
    public List<Course> second_learn;//首页-视听说
    public List<FZFmCourse> audio_strate;// 首页-听力策略
    public List<FZAdvertBean> common_ad;// 首页-通用广告
    public List<Press> seleted_album;
    public List<Slider> slider;// 首页-轮播
    /**
     * Same item type as best_show, but getCourseData checks best_show and album first, so show is
     * returned only when both of those are empty.
     */
    public List<BestShow> show;// 首页-精英秀场
    public List<Course> sentence;// 首页-案例精句
    public List<FZAdvertBean> notify_ad;// 首页-banner 广告列表
    public List<FZAdvertBean> bottom_window;// 首页-底部弹窗
    public List<Channel> channel;
    public List<Book> my_album;// 我的-我的专辑
    /**
     * A single object rather than a list, and getCourseData does not read it.
     */
    public Ad ad;
    /**
     * Nests further wrappers of this same class; getCourseData does not descend into them, so each
     * nested wrapper has to be flattened on its own.
     */
    public List<FZHomeWrapper> bag_list;

    public List<Album> limit_free;
    public List<RecentSeeAlbumEntity> guess_album;

    /**
     * Mixed course and ad entries told apart by CourseWrapper.type; this field has the highest
     * priority in getCourseData.
     */
    public List<CourseWrapper> course;// 热门课程，精品课程

    public List<FZHomeVip> vip;
    public List<FZSpecialCol> weekly_column; //每周系列
    public List<FZHomeBlueCourse> blue_course;
    public String vip_type;
    public String cover;
    public String vip_title;
    public String vip_desc;
    public String icon;
    public boolean isRefresh; // 是否刷新
    /**
     * Not read by getCourseData, so a mini_course module yields an empty list there.
     */
    public List<MiniVideoEntity> mini_course;

    // ---------------------------------简单封装获取数据-----------------------------------------------------------
    public List<FZICourseVideo> getCourseData(String mAdSite) {
        // A new list is built on every call from the first populated source, in this order:
        // course, best_show, album, show, month_hot_course, audio_strate, second_learn, sentence,
        // series, blue_course, daily_recom, limit_free, school_album. Later sources are ignored
        // once one matches, fields such as weekly_column, my_album, channel and mini_course are
        // never read here, and with nothing populated the result is an empty list, not null.
        List<FZICourseVideo> data = new ArrayList<>();

        if (course != null && !course.isEmpty()) {
            // 首页，热门课程，精品课程
            for (CourseWrapper wrapper : course) {
                // Entries whose type is neither TYPE_COURSE nor TYPE_ADV, or whose payload for
                // that type is null, are dropped, so the result can be shorter than course.
                if (CourseWrapper.TYPE_COURSE.equals(wrapper.type) && wrapper.course != null) {
                    data.add(wrapper.course);
                } else if (CourseWrapper.TYPE_ADV.equals(wrapper.type) && wrapper.adv != null) {
                    // The site is written into the ad bean itself, so the bean keeps it after this
                    // call; a null or empty argument leaves whatever mAdSite the ad already had.
                    if (!TextUtils.isEmpty(mAdSite))
                        wrapper.adv.mAdSite = mAdSite;
                    data.add(wrapper.adv);
                }
            }
        } else if (best_show != null && !best_show.isEmpty()) { // 首页-精品秀场
            data.addAll(best_show);
        } else if (album != null && !album.isEmpty()) { // 首页-精品专辑
            data.addAll(album);
        } else if (show != null && !show.isEmpty()) { // 首页-精品秀场(精英秀场)
            data.addAll(show);
        } else if (month_hot_course != null && !month_hot_course.isEmpty()) { // 首页-热门推荐
            data.addAll(month_hot_course);
        } else if (FZUtils.isNotEmpty(audio_strate)) { // 首页-听力策略
            data.addAll(audio_strate);
        } else if (FZUtils.isNotEmpty(second_learn)) { // 首页-视听说
            data.addAll(second_learn);
        } else if (FZUtils.isNotEmpty(sentence)) { // 首页-案例精句
            data.addAll(sentence);
        } else if (FZUtils.isNotEmpty(series)) {// 首页-成长系列
            // Each entry contributes exactly one item, whatever its getData returns, so the output
            // has the same length as series; daily_recom below works the same way.
            for (FZHomeSeries fzHomeSeries : series) {
                data.add(fzHomeSeries.getData());
            }
        } else if (FZUtils.isNotEmpty(blue_course)) {// 首页-老外对话（蓝色）
            data.addAll(blue_course);
        } else if (FZUtils.isNotEmpty(daily_recom)) { // 首页-今日推荐权重
            for (FZHomeSeries fzHomeSeries : daily_recom) {
                data.add(fzHomeSeries.getData());
            }
        } else if (FZUtils.isNotEmpty(limit_free)) { // 首页-限时特组价格
            data.addAll(limit_free);
        } else if (school_album != null && school_album.album_list != null) {// 首页-学校专辑
            // Both school_album and its album_list must be non-null before addAll is called.
            data.addAll(school_album.album_list);
            // 数量为奇数时补一个占位专辑
            if (school_album.album_list.size() % 2 != 0) {
                Album holdAlbum = new Album();
                holdAlbum.isHold = true;
                data.add(holdAlbum);
            }
        }

        return data;
    }

    /**
     * Same as passing null: course-module ads keep whatever mAdSite they already carry.
     */
    public List<FZICourseVideo> getCourseData() {
        return getCourseData(null);
    }

    public List<FZSpecialCol> getWeeklyColumData() {
        // Copies weekly_column into a new list, empty when the field is null or empty, so adding
        // or removing items in the result leaves the field as it was.
        List<FZSpecialCol> data = new ArrayList<>();
        if (weekly_column != null && !weekly_column.isEmpty()) {
            data.addAll(weekly_column);
        }
        return data;
    }

    public boolean isAlbum() {
        // Looks only at album; a wrapper carrying albums through limit_free or school_album still
        // reports false.
        return album != null && !album.isEmpty();
    }

    public boolean hasData() {
        // Returns true whatever the fields hold.
        return true;
    }

    //---------------------------------用于比较数据是否更新-----------------------------------------
    public String getKey() {
        // Plain concatenation, e.g. module "album" and id "12" give "album_12"; a null part
        // appears as the text "null".
        return module + "_" + id;
    }

    /**
     * Show item mapped onto FZICourseVideo: nickname serves as title, course_title as subtitle,
     * pic as cover and supports as count.
     */
    public static class BestShow extends FZBaseCourseVideo {

        public String id;
        public String course_id;
        public String album_id;
        public String uid;
        public String course_title;
        public String nickname;
        public String show_pic;
        public String video;
        public String pic;
        public String avatar;
        public String supports;
        public String school;
        public String create_time;
        public String area;
        public int is_talent;
        public String dav;
        /**
         * These three are private with no setters here; they are read only through isCooperation,
         * isVip and getIconType.
         */
        private int show_role;
        private int show_vip;
        private int dv_type;

        @Override
        public String getTitle() {
            return nickname;
        }

        @Override
        public String getSubTitle() {
            return course_title;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getCount() {
            return supports;
        }

        @Override
        public String getHead() {
            // A null or empty avatar falls back to the string "1" instead of null.
            if (avatar == null || avatar.isEmpty()) {
                return "1";
            }
            return avatar;
        }

        @Override
        public int getIconType() {
            // dv_type 2 wins over the dav check, which wins over is_talent; e.g. dv_type 2 with a
            // dav value still gives 5, and otherwise is_talent is returned unchanged.
            if (dv_type == 2) {
                return 5;
            } else if (FZHeadIconHelper.isDav(dav))
                return 4;
            else return is_talent;
        }

        @Override
        public boolean isCooperation() {
            // Any non-zero show_role counts, not only 1.
            return show_role != 0;
        }

        @Override
        public String getShows() {
            return null;
        }

        @Override
        public boolean isVip() {
            // Only exactly 1 counts; 0, 2 or any other value reads as false.
            return show_vip == 1;
        }

        @Override
        public boolean isAudio() {
            return false;
        }

        @Override
        public boolean isBlue() {
            return false;
        }

        @Override
        public boolean isGuessLove() {
            return false;
        }
    }

    /**
     * Channel entry; its own module string uses the separate constant set below, not the outer
     * MODULE_ values.
     */
    public static class Channel implements FZBean {

        public static final String MODULE_MY_ALBUM = "my_album";
        public static final String MODULE_ALBUM = "album";
        public static final String MODULE_SYLANIX_BOOK = "sylanix_book";
        public static final String MODULE_COURSE = "course";
        public static final String MODULE_CATE = "cate";
        public static final String MODULE_EVALUATION = "evaluate";
        public static final String MODULE_COOPERATION = "cooperate_show";
        public static final String MODULE_CALLATION = "click_book";
        public static final String MODULE_WEB = "h5entrance";
        public static final String MODULE_SHOP = "youzan_shop";
        public static final String MODULE_STUDY_SCHEME = "scheme";
        public static final String MODULE_STUDY_PLAN = "study_plan";
        public static final String MOUDLE_ACTIVITY = "activity";
        public static final String MOUDLE_VIP = "vip_index";
        public static final String MOUDLE_SIGN = "sign";
        public static final String MOUDLE_RANK = "show_top";

        public String module;
        public String id;
        public String title;
        public String pic;
        public String url;
        public String number;// 状态

    }

    /**
     * One entry of the course module: type selects whether getCourseData reads course or adv, and
     * the other field is ignored for that entry.
     */
    public static class CourseWrapper implements FZBean {

        public static final String TYPE_COURSE = "course";
        public static final String TYPE_ADV = "adv";

        public String type;
        public Course course;
        public FZAdvertBean adv;


    }

    /**
     * Fields are package-private with no accessors, so only code in this package can read them.
     */
    public static class Bag implements FZBean {
        String module;
        String id;
        String sort;
        String title;
        String num;
        String icon;
    }

    /**
     * Album variant used for seleted_album; getTitle returns name instead of album_title, and
     * every other getter comes from Album.
     */
    public static class Press extends Album {

        public int is_learn = 0;// 0 not learning 1 learning
        public String volume;
        public String name;

        public String getTitle() {
            return name;
        }

        public boolean isLearing() {
            // Only is_learn equal to 1 counts as learning.
            return 1 == is_learn;
        }

    }

    public static class Slider extends Ad {
        @Expose(serialize = false, deserialize = false)
        public boolean isAdRequested;

        public String getTrackType() {
            // Maps the server type to a tracking label; custom and article share one label, and
            // any unlisted type is returned as is.
            switch (type) {
                case "course":
                    return "视频";
                case "album":
                    return "专辑";
                case "app":
                    return "应用内跳转";
                case "custom":
                case "article":
                    return "应用内h5";
                case "advert":
                    return "应用外h5";
                case "coupon":
                    return "优惠券";
                case "third_advert":
                    return "第三方广告";
                case "scheme":
                    return "scheme";
                default:
                    return type;
            }
        }
    }

    public static class Book extends FZCourseAlbum {
    }

    /**
     * FZAdInterface implementation backed directly by fields; getIntType and getLocalPic return 0,
     * getTag and getTagColor return null, and isRequested returns false.
     */
    public static class Ad implements FZBean, FZAdInterface { // 专辑广告
        public int show_type;
        public String id;
        public String title;
        public String content;
        public String pic;
        public String share_pic;
        public String url;
        public String type;
        public String son_type;
        public String tyid;
        /**
         * Returned by getADSite; getCourseData writes the site into FZAdvertBean.mAdSite, not into
         * this field.
         */
        public String mADSite;
        public String scheme_url;
        public String click_nature;
        private int is_share;

        public int getIntType() {
            return 0;
        }

        public String getStringType() {
            return type;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String tyid() {
            return tyid;
        }

        @Override
        public int getLocalPic() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return pic;
        }

        public String getSharePic() {
            return share_pic;
        }

        @Override
        public String getUrl() {
            return url;
        }

        public String getTag() {
            return null;
        }

        public boolean isShare() {
            return is_share == 1;
        }

        public boolean isRequested() {
            return false;
        }

        public String getADSite() {
            return mADSite;
        }

        @Override
        public String getSchemeUrl() {
            return scheme_url;
        }

        public String getTagColor() {
            return null;
        }

        public String getClickNature() {
            return click_nature;
        }
    }

    /**
     * Album item; getCount is always "0", getShows reports course_num as text (e.g. 12 gives
     * "12"), and isAlbum is true.
     */
    public static class Album extends FZBaseCourseVideo {

        public String id;
        public String subtitle_num;//字幕词数
        public String words;//单词数
        public String album_title;
        public String sub_title;
        public String pic;
        public String views;
        public String dif_volume;
        public int course_num;
        /**
         * Built lazily by getCourseWordInfo and then cached here.
         */
        private CourseWordInfo mCourseWordInfo;
        public long create_time;

        @Override
        public String getTitle() {
            return album_title;
        }

        @Override
        public String getSubTitle() {
            return sub_title;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getCount() {
            return "0";
        }

        @Override
        public String getHead() {
            return null;
        }

        @Override
        public String getShows() {
            return course_num + "";
        }

        @Override
        public boolean isAlbum() {
            return true;
        }

        @Override
        public boolean isAudio() {
            return false;
        }

        @Override
        public boolean isBlue() {
            return false;
        }

        @Override
        public boolean isGuessLove() {
            return false;
        }

        @Override
        public CourseWordInfo getCourseWordInfo() {
            // Created once per Album. The anonymous class reads subtitle_num and words each time
            // it is asked, so later changes to those fields still show.
            if (mCourseWordInfo == null) {
                mCourseWordInfo = new CourseWordInfo() {
                    @Override
                    public String getText() {
                        return subtitle_num;
                    }

                    @Override
                    public String getDesc() {
                        return words;
                    }
                };
            }
            return mCourseWordInfo;
        }
    }

    /**
     * Course item mapped to FZICourseVideo with views as count and shows as getShows; getHead is
     * null and isAD is false.
     */
    public static class Course extends FZBaseCourseVideo {

        public String id;
        public String title;
        public String sub_title;
        public String pic;
        public String views;
        public String shows;
        public String create_time;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSubTitle() {
            return sub_title;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getCount() {
            return views;
        }

        @Override
        public String getHead() {
            return null;
        }

        @Override
        public String getShows() {
            return shows;
        }

        @Override
        public boolean isAudio() {
            return false;
        }

        @Override
        public boolean isAD() {
            return false;
        }

        @Override
        public boolean isGuessLove() {
            return false;
        }
    }

    /**
     * Payload of the school_album module; getCourseData uses the size of album_list, not
     * album_num, so the two can differ without effect there.
     */
    public static class SchoolAlbumEntity implements IKeep {
        public String school;
        public int album_num;
        public String study_stage_grade;//小学四年级
        /**
         * May be null; getCourseData skips the school album module in that case.
         */
        public List<Album> album_list;
    }

    /**
     * Item of guess_album; it is not an FZICourseVideo, so getCourseData never returns it.
     */
    public static class RecentSeeAlbumEntity implements FZBean {

        public String id;
        public String album_title;
        public String pic;
        public String sub_title;

        public long limited_free_start_time;
        public long limited_free_end_time;
        private int is_needbuy;
        private int is_vip;
        private String course_num;

        /**
         * Both flags count as set only when their value is exactly 1.
         */
        public boolean isNeedBuy() {
            return 1 == is_needbuy;
        }
        public boolean isVip() {
            return 1 == is_vip;
        }
        /**
         * Returned as the String it was parsed into, with no conversion to a number.
         */
        public String getCourseNum() {
            return course_num;
        }
    }
}
