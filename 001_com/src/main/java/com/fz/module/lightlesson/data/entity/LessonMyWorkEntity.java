/*
 * Describes one submitted work: the author's profile, media, like state, an optional teacher
 * comment and an oral-show payload. getAudio, getDuration and setDuration go through the teacher
 * comment. getAudio returns "" when there is no comment.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ShowOralEntity;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @desc 课程作品列表
 */
public class LessonMyWorkEntity implements IKeep{

    public static ChangeQuickRedirect changeQuickRedirect;
    public String show_id;
    public String uid;
    public String avatar;
    public String nickname;
    public String cover;
    public String video;
    public int supports;
    /**
     * is_teacher is a String here, unlike the int is_teacher in LessonDetailEntity, and has no
     * helper method.
     */
    public String is_teacher;
    public int is_support;
    public TeacherComment teacher_comment;
    public String type;
    public String title;
    public String create_time;
    public String score;
    public String audio;
    public String class_id;
    public String lesson_id;
    public String works_id;
    public ShowOralEntity oral_show;

    public void setOralShow(ShowOralEntity oralShow) {
        this.oral_show = oralShow;
    }

    public ShowOralEntity getOraShow() {
        return oral_show;
    }

    public String getAudio() {
        if (teacher_comment != null) {
            return teacher_comment.audio;
        }
        return "";
    }



    /**
     * Static nested class, so instances are not tied to an enclosing LessonMyWorkEntity.
     */
    public static class TeacherComment implements IKeep{

        public static ChangeQuickRedirect changeQuickRedirect;

        public String uid;
        public String avatar;
        public String nickname;
        public String audio;
        public String create_time;
        public int audio_time;
        public int is_read;

        public boolean isRead() {
            return is_read == 1;
        }
    }

    /**
     * Requires teacher_comment to be non-null, here and in setDuration, or a NullPointerException
     * is thrown. getAudio is the only accessor that checks.
     */
    public int getDuration() {
        return teacher_comment.audio_time;
    }

    public void setDuration(int duration) {
        teacher_comment.audio_time = duration;
    }

    /**
     * True only when is_support is 1.
     */
    public boolean getIsLike() {
        return is_support == 1;
    }
}
