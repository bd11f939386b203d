package com.fz.module.dub.works;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Presenter side of the works main screen, with no methods beyond the base presenter.
 */
public interface WorksMainContract$Presenter extends IBasePresenter {
}
