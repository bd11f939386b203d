/*
 * Carries one lesson work's scores, media links, author fields and like state, with an optional
 * nested teacher comment. The getters turn 0/1 integer flags into booleans and read the teacher's
 * audio even when no comment is present.
 */
package refactor.business.dub.LessonWorkDetail.data;

import com.fz.module.lightlesson.data.IKeep;

public class LessonWorkDetailEntity implements IKeep {

    public int accuracy;
    public int integrate;
    public int fluency;
    public TeacherComment teacher_comment;
    public String score;
    public String avatar;
    public String video;
    public String cover;
    public String lesson_id;
    public int is_teacher;
    public String show_id;
    public int supports;
    public String nickname;
    public int is_support;
    public String audio;
    public String title;
    public String works_id;
    public String uid;
    public String create_time;

    public class TeacherComment implements IKeep {
        public String avatar;
        public String uid;
        public String audio;
        public String nickname;
        public int audio_time;
    }

    public String getAudio() {
        // Returns an empty string instead of null when teacher_comment is absent, so callers can
        // use the result without a null check.
        return teacher_comment != null ? teacher_comment.audio : "";
    }

    public boolean getIsLike() {
        // Only the value 1 counts as liked; 0 or any other value gives false, and isTeacher below
        // applies the same rule.
        return is_support == 1;
    }

    public boolean isTeacher() {
        return is_teacher == 1;
    }
}
