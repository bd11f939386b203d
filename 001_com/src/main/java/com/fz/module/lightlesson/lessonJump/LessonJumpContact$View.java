package com.fz.module.lightlesson.lessonJump;

import com.fz.lib.base.mvp.IBaseView;

/**
 * Callbacks that route the user; each implementation closes the jump screen.
 */
public interface LessonJumpContact$View extends IBaseView<LessonJumpContact$Presenter> {
    void openLesson(String lessonCourseId);
    void onLoadError();
    void openPurchased(String lessonCourseId);
    void openCollage(String url);
}
