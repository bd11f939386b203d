package com.fz.module.viparea.myGiftCard.waitReceive;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * View side of the waiting-to-receive list: a progress dialog, toasts and a refresh of the whole
 * list.
 */
public interface WaitReceiveContract$View extends ListDataContract.View<WaitReceiveContract$Presenter> {
    void showProgress();

    void hideProgress();

    void showToast(String message);

    void notifyDataChanged();
}
