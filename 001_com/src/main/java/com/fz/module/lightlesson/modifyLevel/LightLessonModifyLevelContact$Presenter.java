package com.fz.module.lightlesson.modifyLevel;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Presenter contract for the level switch screen; adds nothing beyond IBasePresenter.
 */
public interface LightLessonModifyLevelContact$Presenter extends IBasePresenter {
}
