package com.fz.module.syncpractice.bookMain;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.syncpractice.base.BaseListDataView;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;

import java.util.List;

public interface TextBookMainContract$View extends IBaseView<TextBookMainContract$Presenter>,
        BaseListDataView{
    void showRecommendBooks(List<TextBookEntity> recommendBooks);
    /**
     * First list holds the user's albums, second the recommendations collected so far.
     */
    void showBooks(List<TextBookEntity> textBooksList, List<TextBookEntity> recommendBooks);
    void onAdsLoaded();
    void hideProgress();
    void showProgress();
    void setMoreButtonVisible(boolean visible);
}
