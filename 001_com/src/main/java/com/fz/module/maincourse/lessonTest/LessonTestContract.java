package com.fz.module.maincourse.lessonTest;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract for a lesson quiz that moves through the tests by index.
 */
public interface LessonTestContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showQuestion(int index);

        void showOptions(List<String> options);

        /**
         * total and index let the view show the current position within the quiz.
         */
        void showTests(List<LessonTest> tests, int total, int index);

        void hideLoading();

        void showResult();

        void showEmpty();
    }

    interface Presenter extends IBasePresenter {

        void selectAnswer(int index);

        /**
         * Submits the chosen option index for the test with the given id.
         */
        void submitAnswer(String id, int selectedIndex);

        void setIndex(int index);

        boolean hasNext();

        String getCurrentAnswer();

        String getTitle();

        int getIndex();

        /**
         * Once this is true the view is expected to call showResult.
         */
        boolean isFinished();
    }
}
