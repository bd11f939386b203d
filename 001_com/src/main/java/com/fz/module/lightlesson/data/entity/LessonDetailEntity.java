/*
 * Holds a lesson's details: metadata, display flags, remaining candy, a star count and a list of
 * sub-lessons. Int flags read as true only when equal to 1. getStarNumber parses the string
 * achieve_stars unless PatchProxy supplies the result.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * @desc 课程详情
 */
public class LessonDetailEntity implements IKeep{

    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String cover;
    public String title;
    public int sort;
    public String alias;
    //课程音频
    public String audio;
    public String is_qqm;
    public int is_teacher;
    public int is_show_result;
    public int is_show_review;

    private String achieve_stars;

    public int remain_candy;
    public List<LessonEntity> lessons;

    public int getRemainCandy() {
        return remain_candy;
    }

    public int getStarNumber() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7769, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Any parse failure, including null, blank or "3.5", gives 0. "4" gives 4, and "-2" gives
        // -2.
        try {
            return Integer.valueOf(achieve_stars);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Each sub-lesson keeps is_finished private. setIsFinished writes 1 or 0, so isFinished
     * matches it, while any other received value, such as 2, reads as false.
     */
    public static class LessonEntity implements IKeep{

        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public int score;
        public int type;
        public int exercise_count;
        private int is_finished;

        public boolean isFinished() {
            return is_finished == 1;
        }

        public void setIsFinished(boolean isFinished) {
            this.is_finished = isFinished ? 1 : 0;
        }
    }

    public boolean isShowResult() {
        return is_show_result == 1;
    }
    public boolean isShowReview() {
        return is_show_review == 1;
    }


    public boolean isTeacher() {
        return is_teacher == 1;
    }
}
