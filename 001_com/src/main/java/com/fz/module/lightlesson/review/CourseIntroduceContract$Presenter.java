package com.fz.module.lightlesson.review;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Presenter contract for the course review page; it adds nothing beyond the base presenter.
 */
public interface CourseIntroduceContract$Presenter extends IBasePresenter {

}
