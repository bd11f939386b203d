/*
 * Holds one notice with an id, a creation time, a title, content and a subtitle behind plain
 * getters and setters; nothing here formats or validates these values.
 */
package com.fz.ugc.model.bean;

public class UGCNoticeBean implements IKeep{

    private int notice_id;
    /**
     * createTime is an int, unlike the long times in the other beans, so it cannot hold a value
     * above Integer.MAX_VALUE.
     */
    private int createTime;
    private String title;
    private String content;
    /**
     * subtitle is typed as Object, so callers must check its runtime type before using it.
     */
    private Object subtitle;

    public int getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Object subtitle) {
        this.subtitle = subtitle;
    }
}
