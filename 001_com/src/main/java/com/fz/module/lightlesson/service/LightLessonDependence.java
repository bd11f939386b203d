/*
 * Declares a contract extending ARouter's IProvider, so an implementation can be resolved through
 * the router. Most of the void methods take an Activity or Context along with string ids.
 * isUpdateRequired, hasPermission and isLoggedIn return booleans, and getGradeEngine hands out a
 * GradeEngine.
 */
package com.fz.module.lightlesson.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.lib.lib_grade.GradeEngine;

public interface LightLessonDependence extends IProvider {
    void clearCache();

    void openLesson(Activity activity, String lessionId);

    void openReport(Context context, String reportAudio, String reportId, String reportStuAnswerId, String reportStuAnswerName);

    boolean isUpdateRequired();

    void openLessonWithDetails(Activity lessionDetailActivity, String courseId, String catalogId, String courseName);

    boolean hasPermission();

    GradeEngine getGradeEngine();

    void openReview(Activity lessonDetailActivity, String courseId);

    boolean isLoggedIn();

    void startLessonPlayback(String url, String userName, String Token, String stuCwId, String weekName, String
            courseId, int lessonId, int schoolId, int dimension, int start);

    void openCourse(Context context, String catalogId);
}
