package com.fz.module.lightlesson.lessonJump;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Presenter for the jump screen; it adds nothing to the base contract.
 */
public interface LessonJumpContact$Presenter extends IBasePresenter {
}
