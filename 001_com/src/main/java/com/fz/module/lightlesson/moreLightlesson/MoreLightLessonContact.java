/*
 * Declares a view that shows loading, error, empty, or a list of LightLessonCategory with a string
 * named li, and a presenter that adds nothing to IBasePresenter.
 */
package com.fz.module.lightlesson.moreLightlesson;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface MoreLightLessonContact {

    interface View extends IBaseView<Presenter> {
        void showLoading();
        void showCategories(List<LightLessonCategory> categories, String li);
        void showError();
        void showEmpty();
    }

    interface Presenter extends IBasePresenter {

    }
}
