package com.fz.module.lightlesson.lessonExercise.showOral.detail;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Adds nothing beyond the base presenter contract.
 */
public interface ShowOralDetailContract$Presenter extends IBasePresenter {
}
