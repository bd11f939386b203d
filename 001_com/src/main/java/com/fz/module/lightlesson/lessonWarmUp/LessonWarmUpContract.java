package com.fz.module.lightlesson.lessonWarmUp;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for the warm-up screen: the presenter loads the data and answers with loading, error or
 * data, reports the start and the result, and asks for the congratulation after a short delay.
 */
public interface LessonWarmUpContract {
    interface Presenter extends IBasePresenter {

        void loadWarmUpData();

        void startAfterDelay();

        void reportWarmUpStart();

        void reportCandyStatus();
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showError();

        void setWarmUpData(WarmUpData data);

        void showCongratulation();
    }
}
