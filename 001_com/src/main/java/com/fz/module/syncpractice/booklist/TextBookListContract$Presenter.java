package com.fz.module.syncpractice.booklist;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;

import java.util.List;

/**
 * Presenter for the text book list, with paging through loadMore.
 */
public interface TextBookListContract$Presenter extends IBasePresenter {

    void loadMore();

    /**
     * The list that the view shows.
     */
    List<TextBookEntity> getBooks();
}
