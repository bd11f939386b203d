/*
 * Wraps a MoreShowEntity in a read-only view that keeps its display fields, with numeric ids
 * turned into strings. fromEntity is the converter and keeps the entity for later use through
 * getEntity.
 */
package refactor.business.dub.model.bean;

public class MoreShow {

    public static MoreShow fromEntity(MoreShowEntity item) {
        // Changes the caller's entity: show_audio is copied into audio and video_srt into
        // course_video before wrapping.
        item.audio = item.show_audio;
        item.course_video = item.video_srt;
        // id, uid and course_id become strings by concatenation with "", so 42 becomes "42".
        return new MoreShow(item.id + "", item.uid + "", item.pic, item.title, item.avatar, item.avatarFrame, item.nickname, item.views, item.duration,
                item.isVip(), item.isSvip(), item.course_id + "", item);
    }

    private String id;
    private String uid;
    private String pic;
    private String title;
    private int views;
    private int duration;
    private String courseId;

    private String avatar;
    private String avatarFrame;
    private String nickname;
    private boolean vip;
    private boolean svip;

    /**
     * The same entity passed to fromEntity, with its audio and course_video fields already
     * overwritten.
     */
    private MoreShowEntity entity;

    public MoreShow(String id, String uid, String pic, String title, String avatar, String avatarFrame, String nickname,
                    int views, int duration, boolean vip, boolean svip, String courseId, MoreShowEntity entity) {
        this.uid = uid;
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.nickname = nickname;
        this.views = views;
        this.duration = duration;
        this.vip = vip;
        this.svip = svip;
        this.courseId = courseId;
        this.entity = entity;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getPic() {
        return pic;
    }

    public int getDuration() {
        return duration;
    }

    public MoreShowEntity getEntity() {
        return entity;
    }

    public String getId() {
        return id;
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

    public boolean isSvip() {
        return svip;
    }

    public boolean isVip() {
        return vip;
    }
}
