/*
 * MVP contract for the learn result screen. The Presenter supplies course and class ids, and the
 * View shows loading, error, the result data and a tip, and provides the vocabulary and sentence
 * tab titles.
 */
package com.fz.module.lightlesson.learnResult;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.learnResult.data.ShowTipEntity;

/**
 * MVP contract for the learn result screen.
 */
public interface LearnResultContract {
    interface Presenter extends IBasePresenter {
        String getCourseId();

        String getClassId();
    }

    interface View extends IBaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showError();

        /**
         * Receives the whole result in one object, so the View fills every score from a single
         * call.
         */
        void showLearnResult(LearnResultData data);

        void showTip(ShowTipEntity showTipEntity);

        String getVocabularyTabTitle();

        String getSentenceTabTitle();
    }
}
