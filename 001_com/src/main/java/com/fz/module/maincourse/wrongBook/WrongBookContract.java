package com.fz.module.maincourse.wrongBook;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.maincourse.lessonTest.LessonTest;

import java.util.List;

/**
 * Contract for the wrong-question book screen.
 */
public interface WrongBookContract {

    interface Presenter extends IBasePresenter {

        /**
         * Starts the practice again with every remaining wrong question.
         */
        void onLastTestFinished();

        /**
         * Position is an index into the list passed to showLessonTests.
         */
        WrongBook.WrongDetail getWrongDetail(int index);

        void removeWrongQuestion(int index);
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void hide();

        void showError();

        void showEmpty();

        void showLessonTests(List<LessonTest> tests, int index);
    }
}
