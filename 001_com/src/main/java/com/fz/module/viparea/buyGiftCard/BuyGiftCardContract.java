/*
 * Defines the gift card purchase view and presenter. The presenter adds nothing to the base
 * presenter, and the view toggles loading and shows a BuyGiftCardData.
 */
package com.fz.module.viparea.buyGiftCard;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface BuyGiftCardContract {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {
        public void showLoading();
        public void hideLoading();
        public void showData(BuyGiftCardData data);
    }
}
