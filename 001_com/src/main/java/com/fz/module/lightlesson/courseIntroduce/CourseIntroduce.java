/*
 * Serializable data for the course introduction page. It holds the three entries (video, teacher,
 * explain), a star count, the course id and an is_qqm flag. The fragment reads it to build its
 * list and changes the entries' complete and lock flags in place as they are opened.
 */
package com.fz.module.lightlesson.courseIntroduce;

import com.fz.module.lightlesson.courseIntroduce.CourseIntroduceItem.Explain;
import com.fz.module.lightlesson.courseIntroduce.CourseIntroduceItem.Teacher;
import com.fz.module.lightlesson.courseIntroduce.CourseIntroduceItem.Video;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CourseIntroduce implements Serializable {
    private Video video;
    private Teacher teacher;
    private Explain explain;
    /**
     * Number of stars to light; the fragment lights that many of its three star views, so values
     * above 3 light all of them.
     */
    private int star;
    private String courseId;
    /**
     * Compared with "1" by the fragment; when equal, only the video entry can be listed, and null
     * counts as not "1".
     */
    public String is_qqm;

    public static ChangeQuickRedirect changeQuickRedirect;

    public CourseIntroduce(Video video, Teacher teacher, Explain explain, int star, String courseId, String is_qqm) {
        this.video = video;
        this.teacher = teacher;
        this.explain = explain;
        this.star = star;
        this.courseId = courseId;
        this.is_qqm = is_qqm;
    }

    public String getCourseId() {
        return courseId;
    }

    public Explain getExplain() {
        return explain;
    }

    public int getStar() {
        return star;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * Only the star count has a setter here; the entries are changed through their own setters.
     */
    public void setStar(int star) {
        this.star = star;
    }
}
