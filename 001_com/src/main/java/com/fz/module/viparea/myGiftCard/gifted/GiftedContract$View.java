package com.fz.module.viparea.myGiftCard.gifted;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * View for the gifted list, adding counts, a progress indicator, an empty state and toasts.
 */
public interface GiftedContract$View extends ListDataContract.View<GiftedContract$Presenter> {
    void showTotalCount(int count);
    void showCount(int remainCount);
    void showProgress();
    void hideProgress();
    void showEmpty4();
    void showToast(String msg);
}
