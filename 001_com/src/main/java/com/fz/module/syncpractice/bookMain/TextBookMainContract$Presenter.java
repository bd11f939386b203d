package com.fz.module.syncpractice.bookMain;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.syncpractice.bookMain.data.AdEntity;

import java.util.List;

public interface TextBookMainContract$Presenter extends IBasePresenter{
    /**
     * Adds the given album for the user.
     */
    void loadBooks(String albumId);
    void refresh();
    void loadMore();

    List<AdEntity> getTopAds();
    List<AdEntity> getResourceAds();
}
