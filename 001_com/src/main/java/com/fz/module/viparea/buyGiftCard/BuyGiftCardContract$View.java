package com.fz.module.viparea.buyGiftCard;

import com.fz.lib.base.mvp.IBaseView;

/**
 * showLoading and hideLoading bracket a load, and showData delivers the result.
 */
public interface BuyGiftCardContract$View extends IBaseView<BuyGiftCardContract$Presenter> {
    public void showLoading();
    public void hideLoading();
    public void showData(BuyGiftCardData data);
}
