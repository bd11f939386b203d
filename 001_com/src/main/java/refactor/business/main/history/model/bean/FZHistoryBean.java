/*
 * Carries one history entry from the server plus client-side state: the delete selection, the
 * playback percentage and the last-played audio id.
 */
package refactor.business.main.history.model.bean;

import refactor.common.base.FZBean;

public class FZHistoryBean implements FZBean {
    public String course_show_id;
    public String pic;
    public String title;
    public String sub_title;
    public String type;

    public boolean isSelectDel;
    public int progress;    // 播放进度百分比
    public String audioId;
}
