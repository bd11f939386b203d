/*
 * Holds a lesson's detail as read from JSON through Gson's SerializedName mapping. It contains
 * nested lists of lesson parts and recommended courses. Most flags are kept as raw strings and
 * callers compare them themselves. The two list getters return an empty list instead of null,
 * which lets the presenter loop over recommended courses without a null check.
 */
package com.fz.module.syncpractice.lessonDetail.data;

import com.fz.module.syncpractice.data.IKeep;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LessonDetailEntity implements IKeep {

    @SerializedName("album_id")
    private String albumId;
    /**
     * An int, so a missing album_isbuy key leaves it at 0 rather than null.
     */
    @SerializedName("album_isbuy")
    private int albumIsbuy;
    @SerializedName("description")
    private String description;
    @SerializedName("is_needbuy")
    private String isNeedbuy;
    @SerializedName("is_vip")
    private String isVip;
    @SerializedName("lesson_id")
    private String lessonId;
    @SerializedName("lesson_title")
    private String lessonTitle;
    @SerializedName("lesson_type")
    private String lessonType;
    @SerializedName("recommend_course_ids")
    private String recommendCourseIds;
    @SerializedName("show_id")
    private String showId;
    @SerializedName("lesson_part")
    private List<LessonPartEntity> lessonPart;
    @SerializedName("recommend_course")
    private List<RecommendCourseEntity> recommendCourse;

    public String getAlbumId() {
        return albumId;
    }

    public int getAlbumIsbuy() {
        return albumIsbuy;
    }

    public String getDescription() {
        return description;
    }

    public String getIsNeedbuy() {
        return isNeedbuy;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getLessonId() {
        return lessonId;
    }

    public List<LessonPartEntity> getLessonPart() {
        // When the field is null, each call returns a new empty list that is not stored, so adding
        // to it does not change the entity.
        return lessonPart == null ? new ArrayList<LessonPartEntity>() : lessonPart;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public String getLessonType() {
        return lessonType;
    }

    public List<RecommendCourseEntity> getRecommendCourse() {
        // Same null handling as getLessonPart: the returned empty list is new on each call and
        // changes to it are lost.
        return recommendCourse == null ? new ArrayList<RecommendCourseEntity>() : recommendCourse;
    }

    public String getRecommendCourseIds() {
        return recommendCourseIds;
    }

    public String getShowId() {
        return showId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumIsbuy(int albumIsbuy) {
        this.albumIsbuy = albumIsbuy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsNeedbuy(String isNeedbuy) {
        this.isNeedbuy = isNeedbuy;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonPart(List<LessonPartEntity> lessonPart) {
        this.lessonPart = lessonPart;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public void setRecommendCourse(List<RecommendCourseEntity> recommendCourse) {
        this.recommendCourse = recommendCourse;
    }

    public void setRecommendCourseIds(String recommendCourseIds) {
        this.recommendCourseIds = recommendCourseIds;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    /**
     * Read-only once deserialized, since only getters are offered. exerciseNum and finish are ints
     * and default to 0 when their keys are absent.
     */
    public static class LessonPartEntity {

        @SerializedName("exercise_num")
        private int exerciseNum;
        @SerializedName("part_id")
        private String partId;
        @SerializedName("part_type")
        private String partType;
        @SerializedName("finish")
        private int finish;

        public int getExerciseNum() {
            return exerciseNum;
        }

        public String getPartId() {
            return partId;
        }

        public String getPartType() {
            return partType;
        }

        public int getFinish() {
            return finish;
        }

    }

    /**
     * One recommended course. Its flag fields are raw strings, except is_explain, which isExplain
     * turns into a boolean.
     */
    public static class RecommendCourseEntity {

        @SerializedName("course_id")
        private String courseId;
        @SerializedName("title")
        private String title;
        @SerializedName("sub_title")
        private String subTitle;
        @SerializedName("pic")
        private String pic;
        @SerializedName("is_vip")
        private String isVip;
        @SerializedName("is_needbuy")
        private String isNeedbuy;
        @SerializedName("is_explain")
        private String isExplain;
        @SerializedName("is_blue")
        private String isBlue;

        public String getCourseId() {
            return courseId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getPic() {
            return pic;
        }

        /**
         * Returns this course's own is_vip string, separate from the outer entity's isVip.
         */
        public String getIsVip2() {
            return isVip;
        }

        public String getIsNeedbuy2() {
            return isNeedbuy;
        }

        /**
         * True only for the exact string "1". Null, "0", "true" or " 1" all give false.
         */
        public boolean isExplain() {
            return "1".equals(isExplain);
        }

        public String getIsBlue() {
            return isBlue;
        }
    }
}
