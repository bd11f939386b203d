package com.fz.module.syncpractice.addBook;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Presenter side of the add-book screen. It adds nothing beyond IBasePresenter.
 */
public interface AddBookContract$Presenter extends IBasePresenter {
}
