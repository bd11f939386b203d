package com.fz.module.viparea.giftCardGive.base;

/**
 * Operations a host screen drives on the current user list page.
 */
public interface GiveUserContract$HostPresenter {
    void toggleSelectAll();

    void refreshSelection();
}
