package com.fz.module.dub.works;

/**
 * What the mini-program share card of a work shows: the work's cover and title, its likes, views
 * and the author's fans, name and avatar.
 */
public class FZShowMiniShareEntity {
    private String coverUrl;
    private String title;
    public String likeCount;
    public String playCount;
    public String fansCount;
    public String nickname;
    private String avatarUrl;
    /**
     * Whether the card shows the course's tag (the Japanese-course mark).
     */
    private boolean showTag;

    public FZShowMiniShareEntity(String coverUrl, String title, String praiseCount, String views, String fans,
                                 String name, String avatarUrl) {
        this.coverUrl = coverUrl;
        this.title = title;
        this.likeCount = praiseCount;
        this.playCount = views;
        this.fansCount = fans;
        this.nickname = name;
        this.avatarUrl = avatarUrl;
    }

    public FZShowMiniShareEntity(String coverUrl, String title, String praiseCount, String views, String fans,
                                 String name, String avatarUrl, boolean showTag) {
        this(coverUrl, title, praiseCount, views, fans, name, avatarUrl);
        this.showTag = showTag;
    }

    public boolean isShowTag() {
        return showTag;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
