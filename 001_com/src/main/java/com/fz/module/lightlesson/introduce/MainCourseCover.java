/*
 * Holds one main-course cover entry. Its integer flags are exposed as booleans that are true only
 * when the stored value is exactly 1.
 */
package com.fz.module.lightlesson.introduce;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 主课封面
 */

public class MainCourseCover implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String pic;
    private String title;
    private int is_feedback; //0:未开通，1:已开通
    private int done_feedback; //0:未完成，1:已完成
    /**
     * Returned by getStarCount.
     */
    private int star_level;
    private int is_see; //是否试听，0:不可试听，1：可试听
    private int is_exercise; //是否有课后训练，1，有；0，无
    private int lesson_num;

    /**
     * The cover is the pic field.
     */
    public String getCover() {
        return pic;
    }

    public String getId() {
        return id;
    }

    public int getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(int lesson_num) {
        this.lesson_num = lesson_num;
    }

    public int getStarCount() {
        return star_level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Any value other than 1 reads as false, for example 0 or 2.
     */
    public boolean isTryToSee() {
        return is_see == 1;
    }

    /**
     * Writes back 1 or 0, so isTryToSee returns what was set.
     */
    public void setIsTryToSee(boolean isTryToSee) {
        is_see = isTryToSee ? 1 : 0;
    }

    public boolean isFeedback() {
        return is_feedback == 1;
    }

    public boolean isFeedbackComplete() {
        return done_feedback == 1;
    }

    public boolean isHaveSubject() {
        return is_exercise == 1;
    }
}
