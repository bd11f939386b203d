/*
 * Declares a service contract extending ARouter's IProvider, so an implementation can be obtained
 * through the router. Only createFragment returns a value, a Fragment built from a title and two
 * ids. Every other method takes strings, ints or a boolean and returns nothing.
 */
package com.fz.module.lightlesson.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LightLessonService extends IProvider {
    Fragment createFragment(String title, String stuId, String teacherId);

    void startLesson(String lessonId, String lessonName, String courseId, int identity, int totalScore,
                     String userName, int currentScore, int level);

    void startReview(String url, String userName, String stuCwId, String weekName, String courseId);

    void startPlayback(String url, boolean hasReport, String stuId);

    void setAudioEnabled(boolean enable);

    void openLessonDetail(String courseId, String catalogId);

    void openResult(String directoryId, String stuCwId, String coursewareId);

    void openCourseList(String stuCwId, String title);

    void openRecord(String dirName, String courseId, String classId);

    void refresh();
}
