/*
 * Binds the wait-receive gift card list to the shared list-data contract. The presenter receives
 * one card, and the view shows progress, toasts and data changes.
 */
package com.fz.module.viparea.myGiftCard.waitReceive;

import com.fz.lib.base.mvp.ListDataContract;

public interface WaitReceiveContract {

    interface Presenter extends ListDataContract.Presenter<WaitReceiveCard> {

        void receiveCard(WaitReceiveCard card);
    }

    interface View extends ListDataContract.View<Presenter> {
        void showProgress();

        void hideProgress();

        void showToast(String message);

        void notifyDataChanged();
    }
}
