/*
 * Carries one ad as delivered by the server, with public fields that callers read directly or
 * through getters. Besides the ad contracts, it also acts as a course-video item through
 * FZICourseVideo, so an ad can sit in video lists. Most of those members return fixed values and
 * their setters store nothing, while isAD reports true. It also extends an exposure-tracking item
 * base and is Serializable. Static helpers decide audience visibility, and getPicUrl picks an
 * image size that fits the screen density.
 */
package refactor.business.advert.model;

import android.content.Context;
import android.util.DisplayMetrics;

import com.welvonor.publicutils.DateFormatUtil;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Date;

import refactor.business.main.model.bean.CourseWordInfo;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;

/**
 * 广告
 */
public class FZAdvertBean extends OnItemExposeListener.BaseExposeItem implements FZBean, Serializable, FZAdInterface, FZICourseVideo {
    public static final String TYPE_HOT = "hot_show"; // 热点
    public static final String TYPE_MESSAGE = "message"; // 消息
    public static final String TYPE_BANNER = "banner"; // 轮播图
    public static final String TYPE_TOOLS = "tools"; // 专业工具
    public static final String TYPE_FOLLOW = "follow_list"; // 关注列表
    public static final String TYPE_TOP = "top"; // 顶部
    public static final String TYPE_COURSE = "course"; // 课程购买
    public static final String TYPE_TCH_EMBED = "tch_embed"; //老师主页内嵌广告
    public static final String TYPE_GROUP_EMBED = "group_embed"; //圈子内嵌广告
    public static final String TYPE_HOME_UP = "home_up"; //首页置顶活动位
    public static final String TYPE_HOME_ACTIVITY = "home_activity"; //首页活动位
    public static final String TYPE_HOME = "home"; //首页活动位
    public static final String TYPE_PERSONAL_CENTER_AD = "vip_center"; //会员中心广告位
    public static final String TYPE_TCH_LAYER = "tch_layer"; //老师主页广告位
    public static final String TYPE_SHOW_END = "show_end"; //秀课完成页面

    /**
     * Values for type and son_type. AD_TYPE_COURSE and TYPE_COURSE share the same string, course.
     */
    public static final String AD_TYPE_COURSE  = "course";
    public static final String AD_TYPE_APP     = "app";
    public static final String AD_TYPE_SHOW    = "search";
    public static final String AD_TYPE_CUSTOM  = "custom";
    public static final String AD_TYPE_THIRD   = "third_advert";
    public static final String AD_TYPE_ADVERT  = "advert";
    public static final String AD_SON_TYPE_GUANGDIANTONG = "tencentad";
    public static final String AD_TYPE_VIDEO     = "video";
    public static final String AD_TYPE_ALBUM     = "album";
    public static final String AD_SON_TYPE_IFLYTEK = "Iflytek";
    public static final String AD_SON_TYPE_TENCENT = "Tencent";
    public static final String AD_SON_TYPE_BAIDU = "Baidu";
    public static final String AD_SON_TYPE_HARMIGHT = "Harmight";
    public static final String AD_SON_TYPE_INMOBI = "Inmobi";
    public static final String AD_SON_TYPE_ADMOBLIE = "admoblie";
    public static final String AD_TYPE_LOCAL_VIP_EXPIRE = "local_vip_expire";

    public static final String AD_SON_TYPE_ACTIVITY = "activity";
    public static final String AD_SON_TYPE_DEPOSIT = "deposit";
    public static final String AD_SON_TYPE_TEACHER = "teacher";

    /**
     * Audience codes for show_type. isShow treats 1 as VIP-only and 2 as non-VIP-only, and shows
     * everything else, including 3, to all users. FZAdvertManager.filterAdvertsByVip applies its
     * own ranges.
     */
    public static final int SHOW_TYPE_ALL = 0;
    public static final int SHOW_TYPE_VIP = 1;
    public static final int SHOW_TYPE_NOT_VIP = 2;
    public static final int SHOW_TYPE_BIRTHDAY = 3;

    /**
     * Robust hot-patch hook. When it is set, the PatchProxy checks below return the patched result
     * instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int refresh_time; // 刷新时间
    public String id;
    public String title;
    public String pic;   // 小图
    public String mid_pic; // 中图
    public String big_pic; // 大图
    public String url;
    public String html;
    public String type;
    public String tag;
    public String tag_color;
    public String content;
    public String share_pic;
    public int is_share; // 1分享，0不分享
    public String sub_title;
    public String tyid; // 老师id
    public String video_url;
    public String create_time;
    public String son_type;//广告的二级分类 teacher老师 deposit押金
    public String scheme_url;
    public String logo_pic;
    public String mAdSite;
    public int place;
    public int views;
    public String click_nature;

    public long videoTime;
    public String videoUrl;

    public int localPicResId; // 本地图片
    public int show_type;
    public int trigger_num; // 出现条件次数
    public String is_trigger;
    /**
     * Starts as a picture ad unless the loaded data sets it to AD_MEDIA_VIDEO.
     */
    public int media_type = AD_MEDIA_PIC;

    public static final int AD_MEDIA_PIC = 0;
    public static final int AD_MEDIA_VIDEO = 1;

    public FZAdvertBean() {
    }

    public String getADSite() {
        return mAdSite;
    }

    public String getClickNature() {
        return click_nature;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getCount() {
        // Reports the view count as text. For example, views 120 gives "120", and an unset count
        // gives "0".
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27975, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return String.valueOf(views);
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * type must hold a decimal integer string. parseInt throws NumberFormatException for text such
     * as "banner" and for null. getStringType returns the raw value.
     */
    public int getIntType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27974, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return Integer.parseInt(type);
    }

    @Override
    public int getLocalPic() {
        return localPicResId;
    }

    /**
     * Chooses one of three image sizes by screen density. A density up to 1 gives pic, above 1 up
     * to 2 gives mid_pic, and above 2 gives big_pic. For example, density 2.0 returns mid_pic and
     * 3.0 returns big_pic. The chosen field may itself be null, and there is no fallback to
     * another size.
     */
    public String getPicUrl(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27971, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            if (metrics.density <= 1) {
                return pic;
            } else if (metrics.density > 1 && metrics.density <= 2) {
                return mid_pic;
            } else {
                return big_pic;
            }
        } catch (Exception e) {
            return pic;
        }
    }

    @Override
    public String getSchemeUrl() {
        return scheme_url;
    }

    @Override
    public String getSharePic() {
        return share_pic;
    }

    @Override
    public String getStringType() {
        return type;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public String getTagColor() {
        return tag_color;
    }

    /**
     * Turns create_time into relative text through DateFormatUtil.toRelativeTime.
     */
    public String getTimeString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27972, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date;
        try {
            // create_time holds seconds, which are multiplied by 1000 to get the milliseconds Date
            // expects. For example, "90" becomes 90000 ms.
            long time = Long.parseLong(create_time) * 1000;
            date = new Date(time);
        } catch (Exception e) {
            date = new Date();
        }
        return DateFormatUtil.toRelativeTime(date);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * The bean is its own ad interface, so jump handling receives this same object.
     */
    @Override
    public FZAdInterface getFZAdInterface() {
        return this;
    }

    /**
     * Lists only the main identity, image, link, type and content fields. sub_title, son_type, the
     * video fields and the tracking fields are left out.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27973, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "FZAdvertBean{" +
                "refresh_time=" + refresh_time +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", mid_pic='" + mid_pic + '\'' +
                ", big_pic='" + big_pic + '\'' +
                ", url='" + url + '\'' +
                ", html='" + html + '\'' +
                ", type='" + type + '\'' +
                ", tag='" + tag + '\'' +
                ", content='" + content + '\'' +
                ", share_pic='" + share_pic + '\'' +
                ", is_share=" + is_share +
                '}';
    }

    @Override
    public String tyid() {
        return tyid;
    }

    /**
     * For example, showType 1 with showTypeVip true gives true, and showType 2 with true gives
     * false. Values 0 and 3 give true either way, because only 1 and 2 restrict the audience.
     */
    public static boolean isShow(int showType, boolean showTypeVip) {
        if (showType == 1) {
            return showTypeVip;
        } else if (showType == 2) {
            return !showTypeVip;
        }

        return true;
    }

    /**
     * The course-video members from here down have no ad data behind them and return null, 0 or
     * false, with a few exceptions. isAD and isFree return true, and isSvip and
     * getKnowledgePointDesc defer to FZICourseVideo's defaults. Their setters store nothing, so
     * the matching getters keep returning the same values.
     */
    @Override
    public CourseWordInfo getCourseWordInfo() {
        return null;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public String getStrategyId() {
        return null;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    /**
     * Marks this course-video item as an ad.
     */
    @Override
    public boolean isAD() {
        return true;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    /**
     * Defers to FZICourseVideo's default instead of a fixed value.
     */
    @Override
    public boolean isSvip() {
        return FZICourseVideo.super.isSvip();
    }

    @Override
    public boolean isNeedBuy() {
        return false;
    }

    @Override
    public boolean isShare() {
        return false;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public void setFirst(boolean first) {

    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isCanSelect() {
        return false;
    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setIsSelected(boolean isSelected) {

    }

    @Override
    public void setIsCanSelect(boolean canSelect) {

    }

    @Override
    public void setTagColorResId(int resId) {

    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public boolean isTracked() {
        return false;
    }

    /**
     * Tracking state is not kept here: isTracked stays false whatever is passed.
     */
    @Override
    public void setTracked(boolean isTracked) {

    }

    @Override
    public boolean isBlue() {
        return false;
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
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public boolean isHaveExplain() {
        return false;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    /**
     * Not part of any interface shown here; it always reports false.
     */
    public boolean isRequested() {
        return false;
    }

    /**
     * Ignores the argument, so getTag keeps returning the tag field set from server data.
     */
    @Override
    public void setTag(String tag) {

    }

    @Override
    public boolean isTimeLimitFree() {
        return false;
    }

    /**
     * Unlike the other flags, this reports true, so the ad counts as free content.
     */
    @Override
    public boolean isFree() {
        return true;
    }

    @Override
    public long isFreeEvalTime() {
        return 0;
    }

    /**
     * Returns null, even though FZAdInterface declares it. The ad's images are reached through
     * getCover and getPicUrl.
     */
    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public String getKnowledgePointDesc() {
        return FZICourseVideo.super.getKnowledgePointDesc();
    }

    @Override
    public boolean isHold() {
        return false;
    }
}
