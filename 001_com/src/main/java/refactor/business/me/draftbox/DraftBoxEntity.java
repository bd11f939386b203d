/*
 * Holds one cloud draft as the draft-list request returns it. CloudDraftBoxPresenter copies these
 * fields, along with the inner course info's album and cooperation flags, into a DraftBox for
 * display.
 */
package refactor.business.me.draftbox;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class DraftBoxEntity implements FZBean {
    public String course_id;
    public CourseInfoEntity course_info;
    public int finish_srt;
    public int total_srt;
    public long update_at;
    public String file;
    public String md5;

    public class CourseInfoEntity implements FZBean{
        public static ChangeQuickRedirect changeQuickRedirect;

        public String pic;
        public String title;
        public int role;//4:合演，其他值为单人
        public int isalbum;//1：整套

        public boolean isAlbum() {
            return isalbum == 1;
        }

        public boolean isCooperation() {
            return role == 4;
        }
    }
}
