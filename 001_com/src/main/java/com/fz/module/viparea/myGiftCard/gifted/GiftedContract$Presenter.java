package com.fz.module.viparea.myGiftCard.gifted;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * Presenter for the gifted list, adding the recipient and remind actions to the generic list
 * contract.
 */
public interface GiftedContract$Presenter extends ListDataContract.Presenter<GiftedCard> {

    void onGiveUserClick(GiftedCard card);
    void onRemindAgainClick(GiftedCard card);
}
