package com.fz.module.lightlesson.learnResult;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * MVP contract for the learn result screen; the presenter adds nothing beyond the base.
 */
public interface LearnResultContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {
        void showLoading();

        void showResult(LearnResultData data);

        void hideLoading();
    }
}
