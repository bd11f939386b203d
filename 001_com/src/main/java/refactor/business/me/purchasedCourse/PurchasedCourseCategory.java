/*
 * Data bean for one category of purchased content, made of an id, a title and a module string. The
 * module can be compared with the MODULE_ constants, which list the known module values.
 */
package refactor.business.me.purchasedCourse;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class PurchasedCourseCategory implements FZBean {
    public static final String MODULE_ALBUM = "album";
    public static final String MODULE_CLICK = "click";
    public static final String MODULE_FM = "audio";
    public static final String MODULE_FUNCHAT = "funchat";
    public static final String MODULE_LIGHT_COURSE = "light";
    public static final String MODULE_MAIN_COURSE = "main";
    public static final String MODULE_TOLL_PLAN = "plan";
    public static final String MODULE_TV = "video";
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    /**
     * Checked against the MODULE_ constants; for example, "audio" matches MODULE_FM.
     */
    private String module;
    private String title;

    public String getId() {
        return this.id;
    }

    public String getModule() {
        return this.module;
    }

    public String getTitle() {
        return this.title;
    }
}
