package com.fz.module.lightlesson.lessonHome;

import com.fz.module.lightlesson.courseIntroduce.CourseIntroduce;

/**
 * One lesson row of a light course's home: its date, number, cover, title, link (the lesson id),
 * stars won and lock state. The two nested kinds are the fixed rows of the "course introduce" group.
 */
public class LessonHomeLesson {
    private long time;
    private String lessonNumber;
    private String imageUrl;
    private String title;
    private String link;
    private int stars;
    private boolean locked;

    public LessonHomeLesson(long time, String lessonNumber, String imageUrl, String title, String link, int stars, boolean locked) {
        this.time = time;
        this.lessonNumber = lessonNumber;
        this.imageUrl = imageUrl;
        this.title = title;
        this.link = link;
        this.stars = stars;
        this.locked = locked;
    }

    protected LessonHomeLesson() {
    }

    public long getTime() {
        return time;
    }

    public String getLessonNumber() {
        return lessonNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public boolean isLocked() {
        return locked;
    }

    /** The course introduction row; its stars show how many introduction parts were viewed. */
    public static class LessonHomeIntroduce extends LessonHomeLesson {
        private CourseIntroduce introduce;

        public CourseIntroduce getIntroduce() {
            return introduce;
        }

        public void setIntroduce(CourseIntroduce introduce) {
            this.introduce = introduce;
        }
    }

    /** The "add the teacher" row. */
    public static class LessonAddTeacher extends LessonHomeLesson {
    }
}
