/*
 * Plain data bean with public fields: a show id, a del_day count and nested course info, whose
 * integer flags are read through isAlbum and isCooperation.
 */
package refactor.business.me.recycle;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class RecycleDubEntity implements FZBean {
    public CourseInfoEntity course_info;
    public int del_day;
    public String show_id;

    public static class CourseInfoEntity implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int isalbum;
        public String pic;
        public int role;
        public String title;

        public boolean isAlbum() {
            // Only the value 1 counts as an album; 0 and every other value give false.
            return this.isalbum == 1;
        }

        public boolean isCooperation() {
            // Only role 4 is treated as cooperation; every other role gives false.
            return this.role == 4;
        }
    }
}
