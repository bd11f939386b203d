package com.fz.module.viparea.myGiftCard.waitGive;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * View for the list of cards waiting to be given.
 */
public interface WaitGiveContract$View extends ListDataContract.View<WaitGiveContract$Presenter> {

}
