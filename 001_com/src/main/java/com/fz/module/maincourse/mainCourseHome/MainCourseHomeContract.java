package com.fz.module.maincourse.mainCourseHome;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.maincourse.data.entity.MainCourseHomeEntity;

import java.util.List;

/**
 * Contract for the main course home, with loading, empty, retry and content states.
 */
public interface MainCourseHomeContract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showTab(int tabId);

        void showHome(MainCourseHomeEntity homeEntity);

        void showQuestionnaire(Questionnaire questionnaire);

        void showMessage(String msg);

        void showDialog(String title, String content, String id);

        /**
         * showItems replaces the list while appendItems adds a further page.
         */
        void showItems(List<Object> items);

        void hideLoading();

        void appendItems(List<Object> items);

        void showEmpty();

        void showRetry();

        void showContent();
    }

    interface Presenter extends IBasePresenter {

        void loadHome(String id);

        /**
         * Sends the suggestion gathered in the dialog under the id given by showDialog.
         */
        void submitSuggestion(String suggestId, SuggestDialog.SubmitSuggest suggestion);

        String getUserId();

        boolean isLogin();

        boolean isVip();
    }
}
