/*
 * Describes one work as shown on a wall; helpers read the like state and the star count, and
 * expose the teacher comment's audio and duration directly on the entity.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

public class LessonWorkWallEntity implements IKeep {

    public String cover;
    public String score;
    public String type;
    public String nickname;
    public String alias;
    public String avatar;
    public String create_time;
    public String uid;
    public int is_support;
    public int supports;
    public String class_id;
    public String lesson_id;
    public String works_id;
    public String show_id;
    public TeacherComment teacher_comment;
    public String title;

    public String achieve_stars;

    /**
     * Parses achieve_stars and returns 0 for null or any text Integer.parseInt rejects, so "3"
     * gives 3 and "" gives 0.
     */
    public int getStars() {
        try {
            return Integer.parseInt(achieve_stars);
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean getIsLike() {
        return is_support == 1;
    }

    public String getAudio() {
        if (teacher_comment != null) {
            return teacher_comment.audio;
        }
        return "";
    }

    /**
     * Needs teacher_comment to be non-null, as getDuration does; of the three comment helpers,
     * only getAudio checks for null.
     */
    public void setDuration(int duration) {
        teacher_comment.audio_time = duration;
    }

    public int getDuration() {
        return teacher_comment.audio_time;
    }

    public static class TeacherComment implements IKeep {
        public String id;
        public String uid;
        public String nickname;
        public String avatar;
        public String create_time;
        public String audio;
        public int audio_time;
        public int is_read;

        public boolean isRead() {
            return is_read == 1;
        }
    }


}
