package com.fz.module.viparea.myGiftCard.gifted;

import com.fz.lib.base.mvp.ListDataContract;

public interface GiftedContract {

    /**
     * Presenter for the gifted list, adding the recipient and remind actions to the generic list
     * contract.
     */
    interface Presenter extends ListDataContract.Presenter<GiftedCard> {

        void onGiveUserClick(GiftedCard card);
        void onRemindAgainClick(GiftedCard card);
    }

    /**
     * View for the gifted list, adding counts, a progress indicator, a remind-sent
     * notice and toasts.
     */
    interface View extends ListDataContract.View<Presenter> {
        void showTotalCount(int count);
        void showCount(int remainCount);
        void showProgress();
        void hideProgress();
        void showRemindSent();
        void showToast(String msg);
    }
}
