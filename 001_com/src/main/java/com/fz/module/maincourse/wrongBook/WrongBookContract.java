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

        void loadWrongBook();

        /**
         * Position is an index into the list passed to showWrongQuestions.
         */
        WrongBook.WrongDetail getWrongDetail(int position);

        void removeWrongQuestion(int position);
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showNetworkError();

        void showWrongBookEmpty();

        /**
         * wrongCount is passed separately from the list of LessonTest items.
         */
        void showWrongQuestions(List<LessonTest> lessonTestList, int wrongCount);
    }
}
