/*
 * Holds one clock-in row as an immutable value: the constructor sets all eleven final fields once,
 * and each getter returns one field unchanged, several under names that differ from the field
 * (title, subTitle, uid, showId, showTime).
 */
package refactor.business.main.todaySign;

/**
 * One row of today's clock-in list, built from a TodayClockInEntity.
 */
public class TodayClockIn {
    private final String avatar;
    private final String avatarFrame;
    private final String nickname;
    private final String cover;
    private final String title;
    private final String subTitle;
    private final String uid;
    private final String showId;
    private final boolean vip;
    private final boolean svip;
    private final String showTime;

    /**
     * Nine of the eleven parameters are Strings in a fixed order, so a caller that swaps two of
     * them, such as uid and showId, still compiles and fills the wrong getters.
     */
    public TodayClockIn(String avatar, String avatarFrame, String nickname, String cover, String title, String subTitle,
                        String uid, String showId, boolean vip, boolean svip, String showTime) {
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.nickname = nickname;
        this.cover = cover;
        this.title = title;
        this.subTitle = subTitle;
        this.uid = uid;
        this.showId = showId;
        this.vip = vip;
        this.svip = svip;
        this.showTime = showTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCover() {
        return cover;
    }

    /**
     * The title line, shown in the clock-in count text.
     */
    public String getClockInCount() {
        return title;
    }

    /**
     * Returns subTitle exactly as it was given to the constructor, with no formatting or null
     * check.
     */
    public String getDetail() {
        return subTitle;
    }

    /**
     * The user who clocked in.
     */
    public String getClockInId() {
        return uid;
    }

    /**
     * The show (dubbing) of the clock-in.
     */
    public String getDetailId() {
        return showId;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isSvip() {
        return svip;
    }

    /**
     * Returns showTime as the raw String from the constructor; no date parsing happens here.
     */
    public String getDate() {
        return showTime;
    }
}
