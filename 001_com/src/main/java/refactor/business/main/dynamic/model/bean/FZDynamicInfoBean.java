/*
 * Holds the details of one feed entry, nested as info in the feed list bean, and turns its
 * counters and 0/1 flags into display values. Counters go through changeIntValue, so large numbers
 * render in units of ten thousand. The flag getters compare against 1, except isCooperation.
 */
package refactor.business.main.dynamic.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 *
 * 动态实体
 */

public class FZDynamicInfoBean implements FZBean, Serializable {

    /**
     * Redirect handle consulted by the patched methods; the flag getters below have no patch
     * guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;//动态ID
    public String title;//动态标题
    public String pic;//动态图片地址
    public int comments;//评论数
    public int supports;//赞数
    public int role;//配音ID 配音类动态返回
    public int show_id;//作品秀用户ID 作品秀类动态返回
    public int is_support;//是否点赞 0-未点赞，1-已点赞
    public int need_sex;//是否是童星招募 0-否，1-是
    public int second_learn;//是否是二次学习课程 0-否，1-是
    public int is_hide;//是否是匿名文章 0-否，1-是
    public int show_role;//二次学习中作品Id
    public int sum_evaluate;//用户评分数
    public String share_title;
    public String share_desc;
    public String share_pic;
    public String share_url;
    public int cooperates;//合作数
    public int views;//浏览量
    /**
     * Values below 10000 print as plain integers. Larger ones are divided by 10000 and shown to
     * one decimal with the 万 suffix: 12345 gives "1.2万", while 9999 stays "9999".
     */
    private String changeIntValue(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 36098, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (value < 10000) {
            return value + "";
        }
        // The float cast keeps the fraction, which integer division would drop.
        return String.format("%.1f", ((float)value)/10000f) + "万";
    }

    /**
     * Comment, like and view counts all share the same formatting through changeIntValue.
     */
    public String getCommentsString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36095, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return changeIntValue(comments);
    }

    public String getSupportsString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36096, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return changeIntValue(supports);
    }

    public String getViewsString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36097, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return changeIntValue(views);
    }

    public boolean isHide() {
        return is_hide == 1;
    }

    public boolean isCooperation() {
        // Any non-zero need_sex counts as true here, unlike the other flags, which require exactly
        // 1.
        return need_sex != 0;
    }
    public boolean isSecondStudy() {
        return second_learn == 1;
    }
    public boolean isSupport() {
        return is_support == 1;
    }

    /**
     * Writes back 1 or 0 so isSupport reads the new state.
     */
    public void setSupport(boolean support) {
        is_support = support ? 1 : 0;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36099, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "FZDynamicInfoBean{" +
                "title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", comments=" + comments +
                ", views=" + views +
                '}';
    }
}
