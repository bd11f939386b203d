/*
 * Plain data holder for an unpublished dub with public fields, including a nested course-info
 * holder. The two flags on that holder are derived from its ints: isAlbum is true only when
 * isalbum is 1, and isCooperation is true only when role is 4.
 */
package refactor.business.me.unPublish;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class UnPublishEntity implements FZBean {
    public String id;
    public String audio;
    public String file;
    public int score;
    public long create_at;
    public CourseInfoEntity course_info;

    public static class CourseInfoEntity implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String video_srt;
        public String pic;
        public String title;
        public int role;
        public int isalbum;

        public boolean isAlbum() {
            return isalbum == 1;
        }

        public boolean isCooperation() {
            return role == 4;
        }
    }
}
