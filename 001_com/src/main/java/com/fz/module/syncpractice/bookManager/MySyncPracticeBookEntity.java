/*
 * Holds one book entry in public fields; isTextbook reads the integer is_textbook flag as a
 * boolean, true only for the value 1, so 0 or any other number gives false.
 */
package com.fz.module.syncpractice.bookManager;

import com.fz.module.syncpractice.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class MySyncPracticeBookEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String book_id;
    public String id;
    public String pic;
    public String title;
    public String album_id;
    public String unit_title;
    public String unit_id;
    public String publish_id;

    public int is_textbook;

    public boolean isTextbook() {
        return is_textbook == 1;
    }
}
