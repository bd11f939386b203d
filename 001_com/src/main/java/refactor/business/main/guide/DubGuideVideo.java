/*
 * Holds one guide video for display. fromEntity copies a network DubGuideVideoEntity into it, and
 * after that the fields are only read, by the item layout binding and by the activity's click
 * handler through getCourseId.
 */
package refactor.business.main.guide;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DubGuideVideo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String courseId;
    private String pic;
    private String description;
    private int subtitleNum;
    private int duration;

    public DubGuideVideo(String courseId, String pic, String description, int subtitleNum, int duration) {
        this.courseId = courseId;
        this.pic = pic;
        this.description = description;
        this.subtitleNum = subtitleNum;
        this.duration = duration;
    }

    public String getPic() {
        return pic;
    }

    public int getDuration() {
        return duration;
    }

    public String getDescription() {
        return description;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getSubtitleNum() {
        return subtitleNum;
    }

    /**
     * Copies the five fields one-to-one, so numeric fields missing from the response stay at the
     * entity's default of 0. A null entity throws NullPointerException on the first field access.
     */
    public static DubGuideVideo fromEntity(DubGuideVideoEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 36455, new Class[]{DubGuideVideoEntity.class}, DubGuideVideo.class);
        if (result.isSupported) {
            return (DubGuideVideo) result.result;
        }
        DubGuideVideo video = new DubGuideVideo(entity.course_id, entity.pic, entity.description, entity.subtitle_num, entity.duration);
        return video;
    }
}
