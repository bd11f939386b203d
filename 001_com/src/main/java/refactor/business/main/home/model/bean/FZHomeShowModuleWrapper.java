/*
 * Holds the data for one home-page module, where the module string names which payload field
 * carries the content. The MODULE_ constants are spelled the same as those fields, and title, icon
 * and sub_title are shared by every module. The nested classes are the item types of the payloads.
 * Course, Show, BaseAd and Slider implement the getters of FZBaseCourseVideo or FZAdInterface, so
 * callers can read them through those interfaces, while the other nested types are plain holders
 * with at most a small helper.
 */
package refactor.business.main.home.model.bean;

import android.text.TextUtils;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZHeadIconHelper;
import refactor.business.advert.model.FZAdInterface;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZBean;
import refactor.common.utils.FZListUtils;

public class FZHomeShowModuleWrapper implements FZBean {
    //优秀作品
    public static final String MODULE_SHOW = "show";
    //精选动态
    public static final String MODULE_FEED = "feeds";


    //通知信息
    public static final String MODULE_SENTENCE = "sentence";
    /**
     * 轮播滚动图
     */
    public static final String MODULE_SLIDER = "slider";
    /**
     * 广告
     */
    public static final String MODULE_AD = "ad";
    /**
     * 课程精选
     */
    public static final String MODULE_SELECTED_SHOW = "seleted_show";
    /**
     * 特邀话题
     */
    public static final String MODULE_TOPIC = "topic";
    /**
     * - 当前活动
     */
    public static final String MODULE_ACTIVITY = "activity";

    /**
     * These three keys match the payload fields of the same name.
     */
    public static final String MODULE_BEST_SHOW = "best_show";
    public static final String MODULE_WEEKLY_COLUMN = "weekly_column";
    public static final String MODULE_CHANNEL = "channel";

    public String module;
    public Sign sentence;
    public BaseAd ad;
    public List<Slider> slider;
    public List<Show> seleted_show;
    public List<Topic> topic;
    public Activity activity;
    public List<Feed> feeds;
    public List<Channel> channel;
    public List<Show> best_show;
    /**
     * The show module carries GuessShow entries, each holding an advert or a show, not plain Show
     * items.
     */
    public List<GuessShow> show;

    public List<FZSpecialCol> weekly_column;
    /**
     * 底部右上角显示
     */
    public String title;
    public String icon;
    public String sub_title;

    /**
     * Course item mapped onto FZBaseCourseVideo. id, title, sub_title, pic and views pass straight
     * through, with views used as the count, while head and shows are null and the audio, blue and
     * guess-love flags are always false.
     */
    public static class Course extends FZBaseCourseVideo {
        public String id;
        public String title;
        public String sub_title;
        public String pic;
        public String views;
        public String create_time;
        private int is_collect;

        @Override
        public String getCount() {
            return views;
        }

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getSubTitle() {
            return sub_title;
        }

        @Override
        public String getTitle() {
            return title;
        }

        public boolean isCollected() {
            // Only an is_collect of exactly 1 means collected; the field is private and no setter
            // is declared here.
            return is_collect == 1;
        }

        @Override
        public String getHead() {
            return null;
        }

        @Override
        public String getShows() {
            return null;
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
     * Check-in state for the sentence module: sign status, current and total day counts, and a
     * linked course.
     */
    public static class Sign implements FZBean {
        public int is_sign;
        public int sign_day;
        public int total_day;
        public Course course;

        public boolean isSign() {
            // Any is_sign of 1 or more counts as signed in.
            return is_sign >= 1;
        }
    }

    /**
     * Advert item behind FZAdInterface whose getters return the matching fields, with pic used as
     * the image URL and type as the string type.
     */
    public static class BaseAd implements FZBean, FZAdInterface {

        public String id;
        public String title;
        public String content;
        public String pic;
        public String type;
        public String create_time;
        public String url;
        private int is_share;
        public String scheme_url;
        public String share_pic;
        public String click_nature;

        public String son_type;
        public String tyid;//本地图片
        public int show_type;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getImgUrl() {
            return pic;
        }

        @Override
        public String getStringType() {
            return type;
        }

        /**
         * Gives no numeric type, and getLocalPic also returns 0, so callers rely on the string
         * type and the picture URL.
         */
        public int getIntType() {
            return 0;
        }

        @Override
        public String getUrl() {
            return url;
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
        public String getSchemeUrl() {
            return scheme_url;
        }

        @Override
        public int getLocalPic() {
            return 0;
        }

        @Override
        public String tyid() {
            return tyid;
        }

        public String getADSite() {
            // Fixed site label returned by every ad of this class, sliders included, since they
            // inherit it.
            return "首页通知栏";
        }

        public String getClickNature() {
            return click_nature;
        }

        public boolean isRequested() {
            // Plain ads always report not requested; Slider overrides this with its own flag.
            return false;
        }

        public String getTag() {
            return null;
        }

        public String getTagColor() {
            return null;
        }
    }

    /**
     * Slider ad whose requested state is a public flag that callers set and isRequested reads
     * back.
     */
    public static class Slider extends BaseAd {
        public boolean isAdRequested;

        @Override
        public boolean isRequested() {
            return isAdRequested;
        }
    }

    /**
     * Work shown on the home page and mapped onto FZBaseCourseVideo: the nickname is the title,
     * the course title is the subtitle, views are the count and pic is the cover.
     */
    public static class Show extends FZBaseCourseVideo {
        public String id;
        public String uid;
        public String nickname;
        public String avatar;
        public String school;
        public int is_talent;
        public String dav;
        public String pic;
        public int views;
        public String supports;
        public String create_time;
        public String video;
        private int show_vip;
        private int show_role;
        public String course_id;
        public String course_title;
        private int dv_type;//0无  1文字认证 2身份认证
        public String area;
        public String show_pic;
        public String album_id;
        public String nature;

        /**
         * Each instance starts with its own empty list; getPosition takes a list as an argument
         * instead of reading this one.
         */
        public ArrayList<Show> mCurrentList = new ArrayList<>();

        @Override
        public String getShows() {
            return null;
        }

        @Override
        public String getCount() {
            return views + "";
        }

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getHead() {
            // A null or empty avatar yields the string "1" in place of a URL.
            if (avatar == null || avatar.isEmpty()) {
                return "1";
            }
            return avatar;
        }

        @Override
        public int getIconType() {
            // Checks in priority order. dv_type 2 gives 5; otherwise a dav accepted by
            // FZHeadIconHelper.isDav gives 4; otherwise is_talent is returned as is. For example,
            // dv_type 1 with a rejected dav and is_talent 1 gives 1.
            if (dv_type == 2) {
                return 5;
            }
            return FZHeadIconHelper.isDav(dav) ? 4 : is_talent;
        }

        @Override
        public boolean isVip() {
            return show_vip == 1;
        }

        @Override
        public boolean isCooperation() {
            return show_role != 0;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getTitle() {
            return nickname;
        }

        @Override
        public String getSubTitle() {
            return course_title;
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
        public String getTag() {
            // show_info, inherited from the base class, wins when non-empty; otherwise nature is
            // the tag, and it may itself be null.
            if (!FZUtils.isNullOrEmpty(show_info)) return show_info;
            return nature;
        }

        public int getPosition(ArrayList<Show> currentList) {
            // Returns the index of the entry whose id equals this id. An empty or null list, an
            // empty id, or no match all give 0, which looks the same as a match at index 0.
            if (FZListUtils.isEmpty(currentList) || TextUtils.isEmpty(id)) return 0;
            for (int i = 0; i < currentList.size(); i++) {
                if (currentList.get(i).id.equals(id)) {
                    return i;
                }
            }
            return 0;
        }

        // 是否是精选作品
        public boolean isChosen() {
            // Chosen whenever show_info is non-empty, the same test getTag uses to prefer it.
            return !FZUtils.isNullOrEmpty(show_info);
        }

        @Override
        public boolean isGuessLove() {
            return false;
        }
    }

    /**
     * Activity card data; the int constants name the codes stored in type and in status, the
     * latter running from 0 to 3.
     */
    public static class Activity implements FZBean {
        public static final String JUMP_ACTIVITY = "activity";
        public static final String JUMP_DEPOSIT = "deposit";
        public static final String JUMP_TEACHER = "teacher";
        //任务条件：1：充值；2：购买优惠券（跳转到优惠券购买页）3：访问HTML页面；5：下单返利；6：app跳转任务：微信分享、购买vip
        public static final int TYPE_RECHARGE = 1;
        public static final int TYPE_COUPON = 2;
        public static final int TYPE_HTML = 3;
        public static final int TYPE_REBATE = 5;
        public static final int TYPE_APP_JUMP = 6;

        public static final int STATUS_ON_THE_WAY = 0;
        public static final int STATUS_JOINED = 1;
        public static final int STATUS_DOING = 2;
        public static final int STATUS_FINISH = 3;

        public int id;
        public String title;
        public String msg;
        public String join_desc;
        public String pic;
        public int type;
        public float prize;//礼金：1-10；//优惠券ID： //h5:URL：//跳转页面
        public String url;
        public int is_repeat;
        public long begin_time;
        public long end_time;
        public String share_pic;
        public int is_share;
        public int status;
        public String condition;
        public String desc;
    }

    public static class Channel implements FZBean {
        public static final String TYPE_FOLLOW = "follow";
        public static final String TYPE_HOME = "home";
        public static final String TYPE_SHOW = "show";
        public String id;
        public String name;
        public String type; // follow home show
        public String key;
    }

    /**
     * Invited topic item, whose create_time is a long, unlike the string times of Course and Show.
     */
    public static class Topic implements FZBean {
        public String id;
        public String title;
        public String pic;
        public long create_time;
    }


    /**
     * Scheme card reused by several feed kinds; views starts at -1, so a count that was never
     * filled differs from a real 0.
     */
    public static class Scheme implements FZBean {
        public String id;
        public String title;
        public String pic;
        public String duration;
        public String url;
        public int views = -1;
        public String info;
        public String sub_title;

        public String getSubTitle() {
            // info, when non-empty, replaces sub_title; for example, info null and sub_title
            // "Intro" gives "Intro".
            if (FZUtils.isNullOrEmpty(info)) return sub_title;
            return info;
        }
    }

    /**
     * Guess-you-like entry holding an advert or a show, with type and the two TYPE_ strings naming
     * which one.
     */
    public static class GuessShow implements FZBean {
        public static String TYPE_ADV = "adv";
        public static String TYPE_SHOW = "show";

        public String type;
        public FZAdvertBean adv;
        public Show show;
    }

    /**
     * Feed entry in which module_type picks one payload field, and the MODULE_TYPE_ strings are
     * spelled like those field names. Five kinds (scheme, audio_strate, video_recording, fm_audio
     * and study_plan) reuse Scheme, while show is a Show and screen_ad is a Slider.
     */
    public static class Feed implements FZBean {
        public static final String MODULE_TYPE_SCHEME = "scheme";
        public static final String MODULE_TYPE_AUDIO_STRATE = "audio_strate";
        public static final String MODULE_TYPE_VIDEO_RECORDING = "video_recording";
        public static final String MODULE_TYPE_FM_AUDIO = "fm_audio";
        public static final String MODULE_TYPE_SHOW = "show";
        public static final String MODULE_TYPE_PLAN = "study_plan";
        public static final String MODULE_TYPE_SCREEN_AD = "screen_ad";

        public String module_type;// 模块类型, “scheme”：主题，“audio_strate”：音频攻略，“video_recording”：视频录制，“fm_audio”：FM音频,"show":优秀作品
        public Scheme scheme;
        public Scheme audio_strate;
        public Scheme video_recording;
        public Scheme fm_audio;
        public Scheme study_plan;
        public Show show;
        public Slider screen_ad;
    }

}
