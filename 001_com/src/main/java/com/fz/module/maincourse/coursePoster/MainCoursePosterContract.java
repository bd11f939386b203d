/*
 * The view shows loading, error or a MainCoursePoster. The presenter exposes a type, a poster id
 * and whether the poster is reportable.
 */
package com.fz.module.maincourse.coursePoster;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for the course poster.
 */
public interface MainCoursePosterContract {

    interface Presenter extends IBasePresenter {

        String getType();

        boolean isReportable();

        String getPosterId();
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showPoster(MainCoursePoster entity);

        void showError();
    }
}
