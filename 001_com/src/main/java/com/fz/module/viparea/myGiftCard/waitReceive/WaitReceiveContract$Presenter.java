package com.fz.module.viparea.myGiftCard.waitReceive;

import com.fz.lib.base.mvp.ListDataContract;

public interface WaitReceiveContract$Presenter extends ListDataContract.Presenter<WaitReceiveCard> {

    /**
     * Claims the given card for the current user.
     */
    void receiveCard(WaitReceiveCard card);
}
