/*
 * Describes one dubbing show in a report: id, course title, cover picture and score. Each call to
 * getDubDuration formats the raw duration through FZTimeUtils.
 */
package refactor.business.learn.report;

import refactor.common.base.FZBean;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;

public class ReportShow implements FZBean {
    private String show_id;
    private String course_title;
    private String pic;
    private int score;
    private int duration;

    public String getId() {
        return show_id;
    }

    public String getCover() {
        return pic;
    }

    public String getTitle() {
        return course_title;
    }

    public String getDubDuration() {
        return FZTimeUtils.formatDuration(duration);
    }

    public int getScore() {
        return score;
    }
    /**
     * Ignores the score field and depends only on whether the current logged-in user is VIP.
     */
    public boolean hasScore(){
        return FZLoginManager.getInstance().getUser().isVip();
    }
}
