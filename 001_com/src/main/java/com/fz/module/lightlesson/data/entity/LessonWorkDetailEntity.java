/*
 * Describes one submitted work: media, score breakdown, author and like details, a teacher comment
 * typed as LessonMyWorkEntity.TeacherComment, and an embedded oral show. Nearly every value stays
 * a string, so callers parse numbers and flags themselves.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ShowOralEntity;

public class LessonWorkDetailEntity implements IKeep {

    public String cover;
    public String audio;
    public String score;
    public String accuracy;
    public String fluency;
    public String integrate;
    public String nickname;
    public String avatar;
    public String create_time;
    public String uid;
    public String is_support;
    public String supports;
    public String is_teacher;
    public String works_id;
    public String show_id;

    public LessonMyWorkEntity.TeacherComment teacher_comment;

    public ShowOralEntity oral_show;
    public String title;
    public String video;
    public String lesson_id;

    /**
     * Getter and setter for oral_show, which also stays reachable as a public field.
     */
    public ShowOralEntity getOraShow(){
        return oral_show;
    }

    public void setOralShow(ShowOralEntity oralShow){
        this.oral_show = oralShow;
    }
}
