/*
 * Contract for an FM/TV category screen: the view switches among loading, category list, error and
 * empty states, and exposes a recommend title string.
 */
package com.fz.module.learn.moreFmTv;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface MoreFmTvContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showCategories(List<FmTvCategory> categories);

        void showError();

        void showEmpty();

        String getRecommendTitle();
    }
}
