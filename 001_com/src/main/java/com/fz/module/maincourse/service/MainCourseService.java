/*
 * Route-provided entry point into the main course module: callers get it through ARouter as an
 * IProvider and use it to open course screens, get fragments and exchange my-course data. In this
 * document, the search fragment resolves it by path and calls openCourseById for free or paid
 * items and openCoursePurchase for the rest.
 */
package com.fz.module.maincourse.service;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface MainCourseService extends IProvider {
    SearchFragment getSearchFragment();

    /**
     * 打开主修课程
     */
    @Deprecated
    void openMainCourse(String mainCourseId, String title);

    /**
     * 打开主修课程
     */
    void startMainCourse(String mainCourseId, String title, String trackPosition);

    /**
     * MyMainCourseListener's only callback takes a visibility boolean, the same kind of value
     * setCourseVisible receives.
     */
    void setMyMainCourseListener(MyMainCourseListener listener);

    List<IMyMainCourse> getMyMainCourses(Intent intent);

    void openMyMainCourse(Activity activity, int resultCode);

    /**
     * 设置课程显示状态
     */
    void setCourseVisible(boolean visible);


    /**
     * 打开学习计划
     * @param categoryId 主修课程id
     */
    void openStudyPlan(String categoryId, String title, String trackLocation);

    /**
     * 课程列表
     */
    void openCourseList(String categoryId, String type, String title);
    void openCourseDetail(String courseId, String trackMessage, String trackLocation);
    Fragment getCourseFragment(String trackMessage, String trackLocation, String trackPosition);

    /**
     * 根据课程id进入
     */
    void openCourseById(String courseId);

    /**
     * 跳转课程总结
     */
    void openCourseSummary(String courseId);

    /**
     * 跳转课程列表
     */
    void openCourseCatalog(String courseId);

    /**
     * 跳转至购买
     */
    void openCoursePurchase(String courseId);

    void openStudyCenter();


}
