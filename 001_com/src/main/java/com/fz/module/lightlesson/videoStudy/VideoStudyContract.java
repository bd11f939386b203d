package com.fz.module.lightlesson.videoStudy;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract for video study; the presenter drives part selection and playback.
 */
public interface VideoStudyContract {

    interface View extends IBaseView<Presenter> {
        void showLoading();
        void showVideoStudy(VideoStudyData data);
        void hideLoading();
    }

    interface Presenter extends IBasePresenter {
        void selectPart(int position);
        /**
         * Takes a long position, unlike the int positions used elsewhere in this module.
         */
        void seekTo(long position);
        void play();
    }
}
