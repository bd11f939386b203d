/*
 * Holds one unpublished dubbing item for the deletable list, extending DeleteItem. Two
 * constructors fill different fields. The first takes an id, a cover URL, a create time and audio
 * and video paths, and leaves dubbingArt and dubbingTitle null. The second wraps a DubbingArt with
 * a dubbing title, and leaves dubbingId, coverUrl and both paths null and createTime at 0.
 * UnPublishFragment.previewPublish checks whether dubbingArt is null to decide which set of fields
 * to read.
 */
package refactor.business.me.unPublish;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.me.baseMyDubList.DeleteItem;

public class UnPublish extends DeleteItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String courseTitle;
    private boolean isPublic;
    private String cover;
    private boolean isPlayable;
    private int score;
    /**
     * Non-null only when the second constructor was used. Its presence makes previewPublish read
     * pic, video, audio and course_title from it instead of from this object.
     */
    private DubbingArt dubbingArt;
    private String dubbingId;
    /**
     * Kept apart from cover. previewPublish reads only cover.
     */
    private String coverUrl;
    private long createTime;
    /**
     * Set only by the first constructor; previewPublish uses it, along with audioPath, when there
     * is no dubbingArt.
     */
    private String videoPath;
    private String audioPath;
    /**
     * Set only by the second constructor, otherwise null.
     */
    private String dubbingTitle;

    public String getAudioPath() {
        return this.audioPath;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getCourseTitle() {
        return this.courseTitle;
    }

    public String getCover() {
        return this.cover;
    }

    public DubbingArt getDubbingArt() {
        return this.dubbingArt;
    }

    public String getDubbingId() {
        return this.dubbingId;
    }

    public int getScore() {
        return this.score;
    }

    public String getDubbingTitle() {
        return dubbingTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isPlayable() {
        return isPlayable;
    }

    public boolean isPublic() {
        return this.isPublic;
    }

    public UnPublish(String dubbingId, String courseTitle, String cover, String coverUrl, long createTime, boolean isPublic, boolean isPlayable, String audioPath, String videoPath, int score) {
        this.dubbingId = dubbingId;
        this.courseTitle = courseTitle;
        this.cover = cover;
        this.coverUrl = coverUrl;
        this.createTime = createTime;
        this.isPublic = isPublic;
        this.isPlayable = isPlayable;
        this.audioPath = audioPath;
        this.videoPath = videoPath;
        this.score = score;
    }

    public UnPublish(String courseTitle, String cover, String dubbingTitle, boolean isPublic, boolean isPlayable, int score, DubbingArt dubbingArt) {
        this.courseTitle = courseTitle;
        this.cover = cover;
        this.isPublic = isPublic;
        this.isPlayable = isPlayable;
        this.score = score;
        this.dubbingArt = dubbingArt;
        this.dubbingTitle = dubbingTitle;
    }
}
