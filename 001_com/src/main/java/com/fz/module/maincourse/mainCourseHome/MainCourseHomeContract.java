/*
 * The view also shows a background, a wait dialog, submit success, unit and lesson lists, a
 * teacher contact, a questionnaire and the home entity. It can also enable extra entries and set
 * the lesson count. The presenter selects a unit by id, exposes the course id and paid and
 * feedback flags, handles onAddWechatClick and submits suggestions.
 */
package com.fz.module.maincourse.mainCourseHome;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.maincourse.data.entity.MainCourseHomeEntity;

import java.util.List;

/**
 * Contract for the main course home, with loading, empty, error and content states.
 */
public interface MainCourseHomeContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showEmpty();

        void showError();

        void showBackground(String url);

        void showWaitDialog();

        void onSubmitSuccess();

        /**
         * The list is typed Object, so entries of different kinds can share one list.
         */
        void showUnits(List<Object> list);

        void showLessons(List<Object> list);

        void showContactTeacher(String url, String userName, String path);

        void showQuestionnaire(Questionnaire questionnaire);

        void showHomeData(MainCourseHomeEntity mainCourseHome);

        void enableExtraEntries();

        void setLessonCount(int size);
    }

    interface Presenter extends IBasePresenter {

        void selectUnit(String unitId);

        String getMainCourseId();

        boolean isPaid();

        boolean isFeedbackComplete();

        void onAddWechatClick();

        /**
         * Sends the suggestion gathered in the dialog for the given unit.
         */
        void submitSuggest(String unitId, SuggestDialog.SubmitSuggest submitSuggest);
    }
}
