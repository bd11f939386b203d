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

        void publish();

        boolean isPublished();

        /**
         * Describes the work while it is not yet published.
         */
        SecondStudyUnPublish createUnPublish();
    }

    interface View extends IBaseView<Presenter> {

        void showShareInfo(SecondStudyShareExtra extra);

        void showCourseInfo(SecondStudyShow show);

        void showExtraInfo(SecondStudyShowExtra extra);

        /**
         * Status is passed as a plain int.
         */
        void showStatus(int status);
    }
}
