/*
 * Holds one ad record with its placement, jump type and media fields. Part of it is exposed
 * through AdJumpService.AdJumpInterface, so jump handling can read title, url, scheme, share
 * settings and tyid. The string constants name placement values and jump or source types; the int
 * constants name media and show-type codes. Apart from getIsAdTop, every method either returns a
 * field directly or compares is_share with 1.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.service.service.AdJumpService;
import com.fz.module.viparea.data.javaimpl.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * describe：vip广告数据
 */

public class VipAdBean implements IKeep, AdJumpService.AdJumpInterface {
    /**
     * Placement name values; no method in this class compares against them.
     */
    public static final String TYPE_TOOLS = "tools";
    public static final String TYPE_TOP = "top";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_FOLLOW = "follow_list";
    public static final String TYPE_COURSE = "course";
    public static final String TYPE_HOME = "home";
    public static final String TYPE_HOME_ACTIVITY = "home_activity";
    public static final String TYPE_HOT = "hot_show";
    public static final String TYPE_PERSONAL_CENTER_AD = "vip_center";
    public static final String TYPE_SHOW_END = "show_end";
    public static final String TYPE_PERSONAL_VIP_POP = "vip_pop";
    public static final String TYPE_TCH_EMBED = "tch_embed";
    public static final String TYPE_TCH_LAYER = "tch_layer";
    public static final String TYPE_HOME_UP = "home_up";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_VIP_CENTER_FIRST = "vip_center_first";        //个人中心中是否有VIP的那条广告
    public static final String TYPE_GROUP_EMBED = "group_embed";

    /****************** 广告跳转类型 ******************/
    public static final String AD_TYPE_VIDEO = "video";                 // 跳转录播详情    id
    /**
     * The trailing notes name the field that a jump of each kind uses as its target, such as tyid
     * for a course or url for a custom page.
     */
    public static final String AD_TYPE_COURSE = "course";               // 跳转课程    tyid
    public static final String AD_TYPE_CUSTOM = "custom";               // 自定义显示    url
    public static final String AD_TYPE_ALBUM = "album";                 // 跳转专辑        tyid
    public static final String AD_TYPE_ADVERT = "advert";               // 首页点击活动    url, content
    public static final String AD_TYPE_THIRD = "third_advert";          // 第三方广告
    public static final String AD_TYPE_LOCAL_VIP_EXPIRE = "local_vip_expire";  //本地会员过期
    /**
     * Sub-type values for son_type, several of them naming third-party ad sources.
     */
    public static final String AD_SON_TYPE_GUANGDIANTONG = "tencentad";   //广告联盟
    public static final String AD_SON_TYPE_HARMIGHT = "Harmight";  // 第三方广告，类型
    public static final String AD_SON_TYPE_IFLYTEK = "Iflytek"; // 第三方广告，类型
    public static final String AD_SON_TYPE_INMOBI = "Inmobi"; // 第三方广告，类型
    public static final String AD_SON_TYPE_BAIDU = "Baidu";    //百度
    public static final String AD_SON_TYPE_ADMOBLIE = "admoblie"; // 第三方广告，类型
    public static final String AD_SON_TYPE_TENCENT = "Tencent";
    public static final String AD_TYPE_SHOW = "search";
    public static final String AD_TYPE_APP = "app";
    public static final String AD_SON_TYPE_ACTIVITY = "activity";
    public static final String AD_SON_TYPE_DEPOSIT = "deposit";
    public static final String AD_SON_TYPE_TEACHER = "teacher";

    /**
     * The PatchProxy call in getIsAdTop reads this to decide whether a patched body replaces the
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String title;
    public String html;
    public String url;
    public String video_url;
    public String pic;
    public String big_pic;
    public String mid_pic;
    public String logo_pic;
    public String type;                 //广告类型
    public String son_type;             // 广告子类型
    public String content;
    public String tag_color;            // 标签
    public String tyid;
    public String sub_title;
    public String tag;
    public int views;
    public String create_time;
    public int refresh_time;
    public String videoUrl;        // 视频地址
    /**
     * Kept as an int; isShare turns it into a boolean that is true only for 1.
     */
    public int is_share;                   // 是否支持分享
    public String share_pic;            // 分享图片
    public long videoTime;
    public String advert_source;        // 广告来源
    public int show_type;                // 展示类型
    /**
     * Defaults to 0, which equals AD_MEDIA_PIC, so a record without this field counts as a
     * picture.
     */
    public int media_type = 0;        // 为1时, 代表视频, 否则图片
    public String scheme_url;
    public int place;
    public String mAdSite;
    public int localPicResId; //广告为资源Id类型时需要展示的图片Id
    public String click_nature; //旷视广告位名称

    /**
     * AD_MEDIA_PIC and AD_MEDIA_VIDEO match the 0 and 1 described on media_type.
     * AD_TRANSFER_DIALOG is a separate code that nothing here reads.
     */
    public static final int AD_MEDIA_PIC = 0;
    public static final int AD_MEDIA_VIDEO = 1;
    public static final int AD_TRANSFER_DIALOG = 11;

    /**
     * Codes for show_type; no method in this class reads them.
     */
    public static final int SHOW_TYPE_ALL = 0;
    public static final int SHOW_TYPE_VIP = 1;
    public static final int SHOW_TYPE_NOT_VIP = 2;
    public static final int SHOW_TYPE_BIRTHDAY = 3;

    @Override
    public String getContent() {
        return content;
    }

    public boolean getIsAdTop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15284, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Putting the literal first makes a null advert_source simply return false. Only the exact
        // text "15" returns true.
        return "15".equals(advert_source);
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
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isShare() {
        // Any value other than 1, including 0 when the field is absent, means not shareable.
        return is_share == 1;
    }

    @Override
    public String tyid() {
        return tyid;
    }
}
