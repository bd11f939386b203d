/*
 * Gson model of the show-oral exercise returned by getOralShow, holding the exercise fields plus a
 * list of dialog lines. Each field is bound to its JSON key by SerializedName, except video and
 * tip_content, which Gson matches by their own field names. The presenter hands the whole object
 * to the view unchanged.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.data;

import com.fz.module.lightlesson.data.IKeep;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowOralEntity implements IKeep {

    @SerializedName("class_id")
    private String classId;
    @SerializedName("id")
    private String id;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("type")
    private String type;
    @SerializedName("pic")
    private String pic;
    @SerializedName("audio")
    private String audio;
    @SerializedName("dialog")
    private List<DialogEntity> dialog;
    /**
     * Has no SerializedName, so Gson fills it from the key "video"; getVideoUrl is its only
     * accessor and there is no setter.
     */
    private String video;

    public String getVideoUrl() {
        return video;
    }

    public String getClassId() {
        return classId;
    }

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getPic() {
        return pic;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * Returns the list as parsed, which is null when the response has no "dialog" key.
     */
    public List<DialogEntity> getDialog() {
        return dialog;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setDialog(List<DialogEntity> dialog) {
        this.dialog = dialog;
    }

    /**
     * One line of the exercise dialog, parsed from the "dialog" array.
     */
    public static class DialogEntity implements IKeep {

        /**
         * These are ints, while type is a String, so a comparison against them has to parse type
         * or compare text.
         */
        public static final int TYPE_TEACHER = 1;
        public static final int TYPE_USER = 2;

        @SerializedName("audio_text")
        private String audioText;
        @SerializedName("is_user_answer")
        private String isUserAnswer;
        @SerializedName("teacher_audio")
        private String teacherAudio;
        @SerializedName("type")
        private String type;

        /**
         * Parsed as an int, unlike the String fields around it, so the JSON value must be numeric.
         */
        @SerializedName("audio_time")
        private int audioTime;
        @SerializedName("teacher_nickname")
        private String teacherNickname; // 老师昵称
        @SerializedName("teacher_avatar")
        private String teacherAvatar; // 老师头像
        @SerializedName("user_avatar")
        private String isUserAvatar; // 学生头像
        @SerializedName("user_audio")
        private String isUserAudio; // 学生音频路径
        /**
         * Kept as the raw string; isIsUseEncouragedAudio turns it into a boolean.
         */
        @SerializedName("is_use_encouraged_audio")
        private String isUseEncouragedAudio; // 是否使用夸赞的音频

        /**
         * Matched by Gson on the field name "tip_content" because it has no SerializedName; it has
         * a getter but no setter.
         */
        private String tip_content;//语音提示

        public String getAudioText() {
            return audioText;
        }

        public String getIsUserAnswer() {
            return isUserAnswer;
        }

        public String getTeacherAudio() {
            return teacherAudio;
        }

        public String getType() {
            return type;
        }

        public int getAudioTime() {
            return audioTime;
        }

        public String getTeacherNickname() {
            return teacherNickname;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public String getIsUserAvatar() {
            return isUserAvatar;
        }

        public String getIsUserAudio() {
            return isUserAudio;
        }

        public String getTip_content() {
            return tip_content;
        }

        public boolean isIsUseEncouragedAudio() {
            // True only for the exact text "1"; null, "0", "true" and any other value give false.
            return "1".equals(isUseEncouragedAudio);
        }

        public void setAudioText(String audioText) {
            this.audioText = audioText;
        }

        public void setIsUserAnswer(String isUserAnswer) {
            this.isUserAnswer = isUserAnswer;
        }

        public void setTeacherAudio(String teacherAudio) {
            this.teacherAudio = teacherAudio;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setAudioTime(int audioTime) {
            this.audioTime = audioTime;
        }

        public void setTeacherNickname(String teacherNickname) {
            this.teacherNickname = teacherNickname;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public void setIsUserAvatar(String isUserAvatar) {
            this.isUserAvatar = isUserAvatar;
        }

        public void setIsUserAudio(String isUserAudio) {
            this.isUserAudio = isUserAudio;
        }
    }
}
