package com.fz.module.lightlesson.review;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.CourseReviewEntity;

/**
 * The review screen receives loaded data or an error message from its presenter.
 */
public interface CourseIntroduceContract$View extends IBaseView<CourseIntroduceContract$Presenter> {
    void showData(CourseReviewEntity courseReviewEntity);

    void onError(String msg);
}
