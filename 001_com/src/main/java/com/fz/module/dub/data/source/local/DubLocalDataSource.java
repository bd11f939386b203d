/*
 * Keeps a course list and an open-VIP ad in memory inside one shared instance. Callers fill it
 * with addCourses and setOpenVipAd, then read it back through loadCourses and getOpenVipAd. The
 * list lasts as long as the instance and is emptied only by clearCourses.
 */
package com.fz.module.dub.data.source.local;

import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.entity.CourseEntity;
import com.fz.module.dub.data.entity.OpenVipAdEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：本地数据源
 *
 */

public class DubLocalDataSource implements IDubLocalDataSource {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static DubLocalDataSource instance;

    /**
     * Created empty in the constructor, so add, remove and clear never meet null.
     */
    private List<CourseEntity> courses;
    private OpenVipAdEntity openVipAd;

    private DubLocalDataSource() {
        courses = new ArrayList<>();
    }

    public static DubLocalDataSource getInstance() {
        if (instance == null) {
            instance = new DubLocalDataSource();
        }
        return instance;
    }

    /**
     * Ignores all four arguments and wraps the stored list itself, not a copy, in a Response built
     * with 1, so later add or clear calls change data a subscriber already holds.
     */
    @Override
    public Single<Response<List<CourseEntity>>> loadCourses(String sceneType, int start, int rows, String studyStage) {
        Response<List<CourseEntity>> response = new Response<>(1);
        response.data = courses;
        return Single.just(response);
    }

    /**
     * Returns null until setOpenVipAd has been called.
     */
    @Override
    public OpenVipAdEntity getOpenVipAd() {
        return openVipAd;
    }

    @Override
    public void clearCourses() {
        courses.clear();
    }

    /**
     * Appends after existing entries and keeps duplicates; call clearCourses first to replace the
     * list.
     */
    @Override
    public void addCourses(List<CourseEntity> courseList) {
        courses.addAll(courseList);
    }

    /**
     * Removes the first element equal to the argument and changes nothing if none matches.
     */
    @Override
    public void removeCourse(CourseEntity courseEntity) {
        courses.remove(courseEntity);
    }

    @Override
    public void setOpenVipAd(OpenVipAdEntity openVipAdEntity) {
        openVipAd = openVipAdEntity;
    }
}
