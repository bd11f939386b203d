package com.fz.module.learn.moreFmTv;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface MoreFmTvContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {

        /**
         * The presenter brackets each load between showLoading and hideLoading.
         */
        void showLoading();

        void showCategories(List<FmTvCategory> categories);

        void hideLoading();

        void showEmpty();

        /**
         * The presenter reads the category title from the view rather than holding it.
         */
        String getRecommendTitle();
    }
}
