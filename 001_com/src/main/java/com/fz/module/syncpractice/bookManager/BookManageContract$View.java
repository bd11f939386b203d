package com.fz.module.syncpractice.bookManager;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.syncpractice.base.BaseListDataView;

/**
 * View side of the manage screen, with progress and selection controls.
 */
public interface BookManageContract$View extends IBaseView<BookManageContract$Presenter>, BaseListDataView {
    void clearSelection();

    void hideProgress();

    void showProgress();
}
