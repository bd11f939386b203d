/*
 * Holds one album entry for the recently-watched lists: cover, title, subtitle, id, course count,
 * and flags for purchase, VIP and limited-time-free state. The eight-argument constructor builds a
 * regular album from server data. The single-flag constructor builds an entry whose only set field
 * is isMore, so its strings stay null and its other flags stay false.
 */
package refactor.business.main.recentSee;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import refactor.common.base.FZBean;

public class RecentSeeAlbum extends OnItemExposeListener.BaseExposeItem implements FZBean {
    private String cover;
    private String title;
    private String subtitle;
    private String id;
    private boolean isNeedBuy;
    private boolean isVip;
    private String courseNum;
    private boolean isMore;
    private boolean isTimeLimitFree;
    /**
     * This is the only field with a setter, so it is the one piece of state that callers can
     * change after construction.
     */
    private boolean isShowOperation;

    public RecentSeeAlbum(String cover, String title, String subtitle, String id, boolean isNeedBuy, boolean isVip, String courseNum, boolean isTimeLimitFree) {
        this.isTimeLimitFree = isTimeLimitFree;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
        this.id = id;
        this.isNeedBuy = isNeedBuy;
        this.isVip = isVip;
        this.courseNum = courseNum;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMore() {
        return isMore;
    }

    public boolean isNeedBuy() {
        return isNeedBuy;
    }

    public boolean isShowOperation() {
        return isShowOperation;
    }

    public boolean isTimeLimitFree() {
        return isTimeLimitFree;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setShowOperation(boolean showOperation) {
        isShowOperation = showOperation;
    }

    public RecentSeeAlbum(boolean isMore) {
        this.isMore = isMore;
    }
}
