/*
 * Carries one display module, named by its module key, with one public field per kind of module
 * payload plus nested beans for the slider, hot series, VIP info, avatar frame and new album
 * items. Both helper methods first offer the call to the PatchProxy hot-patch hook and return its
 * result when a patch handles it. Otherwise getCategoryList makes sure one category is checked,
 * and getCourseListByModule turns the daily recommendation or limited-free lists into
 * FZICourseVideo items.
 */
package refactor.business.data.javabean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.viparea.data.javabean.SVipPrivateAlbum;
import com.fz.module.viparea.data.javabean.SVipVoucher;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.VipADItem;
import com.fz.module.viparea.data.javabean.VipAuidoStrate;
import com.fz.module.viparea.data.javabean.VipDiscountAlbum;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.login.model.FZUser;
import refactor.business.main.home.model.bean.FZHomeSeries;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;

public class VipPlusModule extends OnItemExposeListener.BaseExposeItem {

    /**
     * Module keys; most equal the name of the field holding that module's data, such as coupon or
     * jk_slider, while learing and vip_user match no field here.
     */
    public static final String MODULE_JK_SLIDER = "jk_slider";
    public static final String MODULE_LEARING = "learing";
    public static final String MODULE_SLIDER = "slider";
    public static final String MODULE_LOCAL_VIP_CARD = "vip_user";
    public static final String MODULE_VIP_POWER = "vip_info";
    public static final String MODULE_DAILY_RECOM = "daily_recom";
    public static final String MODULE_LIMIT_FREE = "limit_free";
    public static final String MODULE_VIP_ALBUM = "vip_album";
    public static final String MODULE_COUPON = "coupon";
    public static final String MODULE_PAY_ALBUM = "pay_album";
    public static final String MODULE_NEW_ALBUM = "new_album";
    public static final String MODULE_AUDIO_STRATE = "audio_strate";
    public static final String MODULE_COMMON_AD = "common_ad";
    public static final String MODULE_SVIP_CONTENT = "svip_content";

    /**
     * Static and never assigned in this class, so it is null unless set from outside; PatchProxy
     * reads it to decide whether a patch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String module;//前端自定义的一个模块标识，默认为接口的data字段名（小写）
    public boolean isUpdateVisible = false; // svip升级标志， fzuser信息是否需要更新

    public FZUser fzUser;
    public UserGrowBean userGrowBean;

    /**
     * Sets only the module key; every payload field stays null until assigned.
     */
    public VipPlusModule(String module) {
        this.module = module;
    }

    /**
     * Payload fields, one per kind of module; getCourseListByModule reads daily_recom and
     * limit_free and getCategoryList reads category, while the rest are plain data.
     */
    public List<FZAdvertBean> common_ad;
    public ArrayList<SVipVoucher> coupon;
    public List<FZHomeSeries> daily_recom;
    public List<FZHomeWrapper.Album> limit_free;
    public String des_url;
    public String link;
    public String fun_url;
    public ArrayList<VipNewAlbum> new_album;
    public List<VipInfoBean> vip_info;
    public List<VipDiscountAlbum> pay_album;
    public ArrayList<VipHomeCategory> category;
    public List<AvatarFrameBean> avatar_frame;
    public List<VipAuidoStrate> audio_strate;
    public List<SVipPrivateAlbum> svip_content;
    public String icon;
    public String is_svip;
    public List<VipADItem> jk_slider;
    public List<HotSeriesBean> hot_series;
    public List<VipNewAlbum> vip_album;
    public List<SliderBean> slider;
    public String sub_title;
    public String title;
    /**
     * Slider item adapting its raw string fields to AdJumpService.AdJumpInterface; every getter
     * except isShare returns one field unchanged, getStringType mapping to type.
     */
    public static class SliderBean implements AdJumpService.AdJumpInterface {

        public String logo_pic;
        public String score_type;
        public String user_type;
        public String is_share;
        public String create_time;
        public String tag;
        public String tag_color;
        public String content;
        public String big_pic;
        public String pshow;
        public String reg_days;
        public String share_pic;
        public String study_stage;
        public String age_scope;
        public String mid_pic;
        public String title;
        public String end_days;
        public String scheme_url;
        public String rule_id;
        public String tyid;
        public String url;
        public String shows;
        public String type;
        public String sort;
        public String pic;
        public String id;
        public String weight;
        public String show_type;
        public String click_nature;
        public String advert_source;
        public String identity;
        public String sub_title;
        public String score;
        public String views;
        public String html;
        public String video_url;

        /**
         * A separate static hook from VipPlusModule's own, consulted only by isShare.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getUrl() {
            return url;
        }


        @Override
        public String getSharePic() {
            return share_pic;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getSchemeUrl() {
            return scheme_url;
        }

        @Override
        public String getStringType() {
            return type;
        }

        @Override
        public boolean isShare() {
            // If a patch handles the call, its Boolean result is returned instead of the test
            // below.
            PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30155, new Class[0], Boolean.TYPE);
            // Only the exact string "1" means shareable; null, "0" or any other text gives false.
            return patch.isSupported ? ((Boolean) patch.result).booleanValue() : "1".equals(this.is_share);
        }

        @Override
        public String tyid() {
            return tyid;
        }
    }

    public static class HotSeriesBean {
        public String create_time;
        public String hot_ip;
        public String status;
        public String pic;
        public String sort;
        public String title;
        public String id;
        public String description;
        public String num;
    }


    public static class VipInfoBean {
        public String icon;
        public String is_year_svip;
        public String desc;
        public String funabbr;
        public String gray_icon;
        public String scheme;
        public String sub_title;
        public String url;
        public String is_svip;

    }

    public static class AvatarFrameBean {
        public String pic;
        public String vip_price;
        public String title;
        public String description;
        public String id;
        public String show_status;
        public String price;
        public String list_pic;
        public String tag;
    }

    public static class NewAlbumBean {
        public String album_title;
        public String album_price;
        public String is_needbuy;
        public String sub_title;
        public String description;
        public String id;
        public String pic;
        public String assign_times;
        public String is_classic;
        public String dif_volume;
        public String publish_id;
        public String is_vip;
        public String views;
        public String course_num;
        public String dif_level;
        public String class_id;
        public String status;
        public String collage_id;
        public String collage_price;
        public String create_time;
        public String album_vip_price;
        public String tag;


    }

    /**
     * Ensures the category list has a checked entry before returning it, defaulting to the first
     * one.
     */
    public ArrayList<VipHomeCategory> getCategoryList() {
        // A supported patch result is returned as is and skips the defaulting below.
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30153, new Class[0], ArrayList.class);
        if (patch.isSupported) {
            return (ArrayList) patch.result;
        }
        // hasCheck turns true at the first checked category, and the loop stops there.
        boolean hasCheck = false;
        for (int i = 0; i < category.size(); i++) {
            if (category.get(i).isChecked) {
                hasCheck = true;
                break;
            }
        }
        // With none checked, the first category is marked checked; for example, three unchecked
        // entries come back with index 0 checked, while an empty list is returned unchanged.
        if (!hasCheck && category.size() > 0) {
            VipHomeCategory temp = category.get(0);
            temp.isChecked = true;
            category.set(0, temp);
        }
        // Returns the field itself, so the checked flag set above stays on this list and a later
        // call finds it already checked.
        return category;
    }

    /**
     * Builds a fresh list of course items for the given key, which is the parameter and not the
     * module field.
     */
    public List<FZICourseVideo> getCourseListByModule(String module) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {module}, this, changeQuickRedirect, false, 30154, new Class[] {String.class}, List.class);
        if (patch.isSupported) {
            return (List) patch.result;
        }
        List<FZICourseVideo> list = new ArrayList<>();
        // daily_recom entries are unwrapped one by one through getData, while limit_free albums
        // are added directly because their type is already an FZICourseVideo.
        if (MODULE_DAILY_RECOM.equals(module)) {
            for (FZHomeSeries item : daily_recom) {
                list.add(item.getData());
            }
        } else if (MODULE_LIMIT_FREE.equals(module)) {
            list.addAll(limit_free);
        }
        // Any other key, including null, yields an empty list.
        return list;
    }

    public boolean isUpdateVisible() {
        return isUpdateVisible;
    }

    public void setUpdateVisible(boolean updateVisible) {
        isUpdateVisible = updateVisible;
    }

    /**
     * No-argument constructor that leaves module null, unlike the one above.
     */
    public VipPlusModule() {

    }
}
