package com.fz.module.syncpractice.bookManager;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;

import java.util.List;

/**
 * Presenter for the textbook manage screen.
 */
public interface BookManageContract$Presenter extends IBasePresenter {
    /**
     * The fragment's adapter uses this list directly, so it must be the same live list the
     * presenter updates.
     */
    List<TextBookEntity> getTextBooks();
    void refresh();
    void remove();
}
