package com.fz.module.viparea.buyGiftCard;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Marker contract with no extra methods; the behaviour comes from IBasePresenter.
 */
public interface BuyGiftCardContract$Presenter extends IBasePresenter {

}
