/*
 * Holds one course entry of a course list as public fields and builds a price text for display.
 * getPrice puts a yuan sign before the price, sets the sign and any decimal part to 12dp, and
 * caches the result in priceSpannable, so the spans are built once per object. toString lists the
 * fields.
 */
package refactor.business.main.study.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;

/**
 * 课程列表
 */
public class FZCourseListBean implements FZBean {
    /**
     * When this holds a patch, each PatchProxy.proxy call in this class reports isSupported, and
     * the method returns the patch's result in place of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 课程id
    public int id;
    // 课程标题
    public String title;
    // 总时间数
    public int total_time;
    // 付费类型
    public int pricetype;
    // 价格
    public String price;
    // 老师id
    public String tch_id;
    public int cur_num;
    // 课程封面
    public String cover;

    // 购买状态
    public int is_buy;

    /**
     * Cache filled by getPrice; once it is set, later changes to price no longer show in the
     * returned text.
     */
    public SpannableString priceSpannable;

    public SpannableString getPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38683, new Class[0], SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Example: price "99.50" gives "¥99.50"; the sign (0 to 1) and ".50" (3 to 6) are set to
        // 12dp, and "99" keeps the view's own size. Price "99" only shrinks the sign. A null price
        // is replaced by an empty string, giving just "¥".
        if (priceSpannable == null) {
            if (price == null) price = "";
            String priceStr = "¥" + price;
            priceSpannable = new SpannableString(priceStr);
            if (price.indexOf(".") != -1) {
                priceSpannable.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The sign holds no dot, so priceStr.indexOf finds the same dot as price.indexOf,
                // one place further on.
                priceSpannable.setSpan(new AbsoluteSizeSpan(12, true), priceStr.indexOf("."), priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                priceSpannable.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return priceSpannable;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38684, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "FZCourseListBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", total_time=" + total_time +
                ", pricetype=" + pricetype +
                ", price='" + price + '\'' +
                ", tch_id='" + tch_id + '\'' +
                ", cur_num=" + cur_num +
                ", cover='" + cover + '\'' +
                '}';
    }
}
