package com.fz.module.viparea.myGiftCard.waitGive;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * Presenter for the list of cards waiting to be given.
 */
public interface WaitGiveContract$Presenter extends ListDataContract.Presenter<WaitGiveCard> {

}
