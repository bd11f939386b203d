package com.fz.module.lightlesson.myCreation;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Presenter side of the my-creation contract; adds nothing beyond the base presenter.
 */
public interface MyCreationContact$Presenter extends IBasePresenter {
}
