/*
 * Declares the course review contract: the presenter adds nothing, and the view shows a
 * CourseReviewEntity or an error message.
 */
package com.fz.module.lightlesson.review;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.CourseReviewEntity;

public interface CourseIntroduceContract {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {
        void showData(CourseReviewEntity courseReviewEntity);

        void onError(String msg);
    }
}
