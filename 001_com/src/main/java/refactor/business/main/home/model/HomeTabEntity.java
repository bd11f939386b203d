/*
 * Holds one home-screen tab's data: title, tyid, type, url, image and an optional list of
 * sub-category entries, plus a tracking label derived from the title. getTrackTitle returns that
 * label, rebuilding it as the title plus "_tab" when the field is null. isShowCategory turns the
 * numeric show_subcate flag into a boolean. The string constants give named values for tab kinds.
 */
package refactor.business.main.home.model;

import com.fz.module.common.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.common.base.FZBean;

public class HomeTabEntity implements IKeep {
    public String tyid;
    private String trackTitle;
    public String title;
    public int choose;
    public String type;
    public String url;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAB_VIP_PLUS = "vip_plus";
    public static final String TAB_MINI_COURSE = "mini_course";
    public static final String TAB_CATE = "cate";
    public static final String TAB_CUSTOM = "custom_cate";
    public static final String TAB_HOME = "home";
    public static final String TAB_HOT = "hot";
    public static final String TAB_NEW_HOT = "new_hot";
    public static final String TAB_SERIES = "series";
    public static final String TAB_GUESS = "guess";
    public static final String TAB_URL = "url";
    public static final String TAB_FM = "fm";

    public String image;

    /**
     * 是否展示二级分类
     */
    private int show_subcate;

    public List<NatureEntity> show_subcate_list;

    public HomeTabEntity(String title, String tyid, int choose, String type, String url) {
        this.title = title;
        this.tyid = tyid;
        this.choose = choose;
        this.type = type;
        // Computed once here; for example, title "Hot" gives "Hot_tab", and a null title gives
        // "null_tab".
        this.trackTitle = title + "_tab";
        this.url = url;
    }

    public String getTrackTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 36937, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return ((String) proxyResult.result);
        }
        // Covers instances whose trackTitle was not set through this constructor; the rebuilt
        // value is cached in the field, so it is built only once.
        return trackTitle == null ? (trackTitle = title + "_tab") : trackTitle;
    }

    public static class NatureEntity implements FZBean {
        public String nature_id;
        public String nature_title;
    }

    public boolean isShowCategory() {
        // Only the exact value 1 means true; 0 or any other number means false.
        return show_subcate == 1;
    }
}
