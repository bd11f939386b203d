package com.fz.module.lightlesson.lessonWarmUp;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for the warm-up screen: the view calls loadData and the presenter answers with loading,
 * error or data.
 */
public interface LessonWarmUpContract {
    interface Presenter extends IBasePresenter {

        void loadData();
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showError();

        void showData(WarmUpData data);

    }
}
