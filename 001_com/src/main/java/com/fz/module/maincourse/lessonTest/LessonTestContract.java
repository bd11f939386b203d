/*
 * Declares a lesson test screen. The view preloads images, sets the total count, and shows tests
 * from a start index with a fast-forward total, or shows loading, error or empty, or hides. The
 * presenter saves the index, progress and per-test results, and exposes ids, a type and review and
 * local flags.
 */
package com.fz.module.maincourse.lessonTest;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface LessonTestContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showError();

        void showEmpty();

        void hide();

        void preloadImages(List<String> possibleNeedDownloads);

        void setTotalCount(int totalTestCount);

        void showTests(List<LessonTest> lessons, int executeIndex, int fastForwardTotal);
    }

    interface Presenter extends IBasePresenter {

        void saveProgress(int currentTestIndex);

        void saveCurrentIndex(int currentTestIndex);

        void saveTestResult(String testId, int result);

        String getMainCourseId();

        String getLessonId();

        int getType();

        boolean isReviewMode();

        boolean isLocalExercises();
    }
}
