/*
 * Read-only view data for one row of the ranking, built from a server bean with fromBean and read
 * by the row binding and the fragment's click handling.
 */
package com.fz.ugc.creation;

import com.fz.ugc.model.bean.UGCCreationRankBean;

public class CreationRank {
    /**
     * Used by the row's avatar and name clicks to open the creator's personal page.
     */
    private String uid;
    private String pic;
    private String title;
    private String avatar;
    private String nickname;
    private int views;
    private int duration;
    /**
     * Passed to the dubbing service when the row is tapped.
     */
    private String onlineId;

    public CreationRank(String id, String uid, String pic, String title, String avatar, String nickname, int views, int duration, int isLike,
                        boolean isCanDub, String onlineId) {
        this.uid = uid;
        this.pic = pic;
        this.title = title;
        this.avatar = avatar;
        this.nickname = nickname;
        this.views = views;
        this.duration = duration;
        this.onlineId = onlineId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOnlineId() {
        return onlineId;
    }

    public String getPic() {
        return pic;
    }

    public int getDuration() {
        return duration;
    }

    public String getNickname() {
        return nickname;
    }

    public int getViews() {
        return views;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Maps bean fields by position into the constructor; the bean's redis_support fills the isLike
     * slot and isCanDub is always true.
     */
    public static CreationRank fromBean(UGCCreationRankBean rankBean) {
        return new CreationRank(
                rankBean.id,
                rankBean.uid,
                rankBean.pic,
                rankBean.title,
                rankBean.avatar,
                rankBean.nickname,
                rankBean.views,
                rankBean.duration,
                rankBean.redis_support,
                true,
                rankBean.onlineId
        );
    }
}
