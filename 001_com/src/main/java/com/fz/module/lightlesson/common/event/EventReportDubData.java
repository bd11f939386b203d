package com.fz.module.lightlesson.common.event;

/**
 * EventBus event with the result of a lesson's dubbing (posted by LightLessonService.startLesson):
 * course, class and lesson ids, the dubbed show's id, dub duration and score.
 */
public class EventReportDubData {
    public String courseId;
    public String classId;
    public String lessonId;
    public String dubContent;
    public int dubTime;
    public int score;

    /**
     * account and dayCount are passed along by the callers but not read by any subscriber.
     */
    public EventReportDubData(String courseId, String classId, String lessonId, String dubContent,
                              int dubTime, int score, int account, int dayCount) {
        this.courseId = courseId;
        this.classId = classId;
        this.lessonId = lessonId;
        this.dubContent = dubContent;
        this.dubTime = dubTime;
        this.score = score;
    }
}
