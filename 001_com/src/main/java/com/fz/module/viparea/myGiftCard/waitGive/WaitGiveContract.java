/*
 * Binds the wait-give gift card list to the shared list-data contract over WaitGiveCard items,
 * adding no methods.
 */
package com.fz.module.viparea.myGiftCard.waitGive;

import com.fz.lib.base.mvp.ListDataContract;

public interface WaitGiveContract {

    interface Presenter extends ListDataContract.Presenter<WaitGiveCard> {

    }

    interface View extends ListDataContract.View<Presenter> {

    }
}
