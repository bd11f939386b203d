/*
 * Data holder for one entry, with counts stored as strings and type distinguishing the kinds.
 */
package refactor.business.me.collection.model.bean;

import refactor.common.base.FZBean;

/**
 * 文件描述：赞过的我
 */
public class FZPraiseBean implements FZBean {
    /**
     * Values that type is compared against: 1 for a show, 2 for a mini video.
     */
    public final static int TYPE_SHOW = 1;
    public final static int TYPE_MINI_VIDEO = 2;

    public String id;
    public String course_id;
    public String pic;
    public String title;
    public String comments;
    public String supports;
    public int type;
    public long create_time;
}
