package com.fz.module.maincourse.mainJump;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Presenter side of the jump screen; it adds nothing to the base contract.
 */
public interface MainCourseJumpContact$Presenter extends IBasePresenter {
}
