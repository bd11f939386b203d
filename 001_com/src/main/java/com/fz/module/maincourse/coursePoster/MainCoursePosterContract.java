package com.fz.module.maincourse.coursePoster;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for the course poster; hasPoster lets callers check before reading the URL and title.
 */
public interface MainCoursePosterContract {

    interface Presenter extends IBasePresenter {

        String getPosterUrl();

        String getPosterTitle();

        boolean hasPoster();
    }

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showPoster(MainCoursePoster entity);

        void hideLoading();
    }
}
