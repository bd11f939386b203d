package com.fz.module.maincourse.mainJump;

import com.fz.lib.base.mvp.IBaseView;

/**
 * Callbacks the presenter uses to tell the screen where to route.
 */
public interface MainCourseJumpContact$View extends IBaseView<MainCourseJumpContact$Presenter> {

    void onLoadStart();

    void onLoadFailed();

    void openCourse(String courseId);

    void openPurchasedCourse(String courseId);

    /**
     * Receives the link from the check response, not a course id.
     */
    void openCollage(String collageUrl);

}
