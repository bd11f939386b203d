/*
 * Notification switches stored as ints. Each isXxxOpen returns true only for exactly 1, so 0, 2 or
 * any other value reads as off, and an instance whose fields are never set reports every switch
 * off.
 */
package refactor.business.me.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class FZNotifySetting implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int visitor;
    // 是否允许给我赞、评论
    private int comments;
    // 是否允许 给我评分、作品提醒（就是我的作品被别人打分提醒）
    private int shows;
    // 是否允许系统通知
    private int system;
    // 是否允许有人关注我
    private int fans;
    private int recommend;
    /**
     * The only public switch, and it has no isOpen helper, so callers read the raw int.
     */
    public int sender;
    private int topic;

    private int wait_process;

    public boolean isWaitProcessOpen() {
        return wait_process == 1;
    }

    public boolean isVisitorOpen() {
        return visitor == 1;
    }

    public boolean isCommentsOpen() {
        return comments == 1;
    }

    public boolean isShowsOpen() {
        return shows == 1;
    }

    public boolean isSystemOpen() {
        return system == 1;
    }

    public boolean isFansOpen() {
        return fans == 1;
    }

    public boolean isOpenRecommend() {
        return recommend == 1;
    }

    public boolean isTopicOpen() {
        return topic == 1;
    }
}
