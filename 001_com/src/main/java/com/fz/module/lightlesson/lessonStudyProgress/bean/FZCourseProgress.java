/*
 * Holds one entry of a course's progress list as the repository returns it. Almost every field is
 * a String, while the lock state and level order are ints.
 */
package com.fz.module.lightlesson.lessonStudyProgress.bean;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class FZCourseProgress implements IKeep  {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String is_today;
    public String day;
    public String title;
    public String cover;
    public String level;
    public String achieve_stars;
    public String class_id;
    public String finish_time;
    public String create_time;
    public int lock;
    public int level_sort;

    /**
     * Only the value 1 counts as locked; 0 or any other number reads as unlocked.
     */
    public boolean getIsLock(){
        return lock == 1;
    }
}
