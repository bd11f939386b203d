package com.fz.module.secondstudy.show;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.secondstudy.service.SecondStudyUnPublish;
import com.fz.module.secondstudy.share.SecondStudyShareExtra;

/**
 * Contract for showing a finished second-study work and publishing it.
 */
public interface SecondStudyShowContract {

    interface Presenter extends IBasePresenter {

        /**
         * Uploads the recorded audio and publishes the work.
         */
        void uploadDub();

        /**
         * True when the page shows the first completed dub of the guide course.
         */
        boolean isEnabled();

        /**
         * Describes the work while it is not yet published.
         */
        SecondStudyUnPublish createUnPublish();
    }

    interface View extends IBaseView<Presenter> {

        void onPublishSuccess(SecondStudyShareExtra extra);

        void renderShow(SecondStudyShow show);

        void renderExtra(SecondStudyShowExtra extra);

        /**
         * 1: loading failed, 2: no subtitles, 3: publishing failed.
         */
        void onPublishState(int code);
    }
}
