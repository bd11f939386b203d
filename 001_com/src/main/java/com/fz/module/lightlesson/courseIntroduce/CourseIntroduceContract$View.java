package com.fz.module.lightlesson.courseIntroduce;

import com.fz.lib.base.mvp.IBaseView;

/**
 * Receives the intro data to render.
 */
public interface CourseIntroduceContract$View extends IBaseView<CourseIntroduceContract$Presenter> {
    void showCourseIntroduce(CourseIntroduce courseIntroduce);
}
