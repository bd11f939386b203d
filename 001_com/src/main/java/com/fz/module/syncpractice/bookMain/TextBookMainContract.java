/*
 * MVP contract for the textbook main screen. The presenter refreshes and pages the book list and
 * holds two lists of ads, and the view receives books, recommendations, progress state and whether
 * the more button shows.
 */
package com.fz.module.syncpractice.bookMain;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.syncpractice.base.BaseListDataView;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import java.util.List;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.syncpractice.bookMain.data.AdEntity;

public interface TextBookMainContract {

    interface View extends IBaseView<TextBookMainContract.Presenter>,
            BaseListDataView{
        void showRecommendBooks(List<TextBookEntity> recommendBooks);
        /**
         * First list holds the user's albums, second the recommendations collected so far.
         */
        void showBooks(List<TextBookEntity> textBooksList, List<TextBookEntity> recommendBooks);
        /**
         * Part of the view; the shown contract does not say when the presenter calls it.
         */
        void onTextBookAdded();
        void hideProgress();
        void showProgress();
        void setMoreButtonVisible(boolean visible);
    }

    interface Presenter extends IBasePresenter{
        /**
         * Adds the given album for the user.
         */
        void loadBooks(String albumId);
        void refresh();
        void loadMore();

        /**
         * Both ad lists are returned directly from the presenter, so the view gets whatever the
         * presenter holds when it calls.
         */
        List<AdEntity> getTopAds();
        List<AdEntity> getResourceAds();
    }
}
