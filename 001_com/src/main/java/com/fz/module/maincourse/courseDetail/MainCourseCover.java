/*
 * Serializable record for one lesson entry in a course, holding an id, title, cover picture, star
 * count and several int flags. In each flag, 1 means true and any other value means false. Some
 * accessors rename fields; for example, getCover returns pic and getStarCount returns star_level.
 */
package com.fz.module.maincourse.courseDetail;

import com.fz.module.maincourse.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class MainCourseCover implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 专辑的课程排序，做显示序号
     */
    private int lesson_num;
    private String id;
    private String title;
    private String pic;
    private int is_see;
    private int star_level;
    private int is_exercise;
    private int is_feedback;
    private int done_feedback;// 是否已评价 1=已评价 0=未评价

    public int getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(int lesson_num) {
        this.lesson_num = lesson_num;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return pic;
    }

    public boolean isTryToSee() {
        return is_see == 1;
    }

    /**
     * Writes 1 or 0, so isTryToSee reads back the same boolean.
     */
    public void setIsTryToSee(boolean isTryToSee) {
        is_see = isTryToSee ? 1 : 0;
    }

    public int getStarCount() {
        return star_level;
    }

    /**
     * Reads is_exercise, so 0, 2 or any value other than 1 reports false.
     */
    public boolean isHaveSubject() {
        return is_exercise == 1;
    }

    public boolean isFeedback() {
        return is_feedback == 1;
    }

    public boolean isFeedbackComplete() {
        return done_feedback == 1;
    }
}
