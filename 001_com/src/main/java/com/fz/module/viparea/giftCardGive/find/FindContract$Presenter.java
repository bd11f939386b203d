package com.fz.module.viparea.giftCardGive.find;

import com.fz.module.viparea.giftCardGive.base.GiveUserContract$Presenter;

/**
 * Presenter for the user search page. It adds a search keyword to the shared gift-user presenter.
 */
public interface FindContract$Presenter extends GiveUserContract$Presenter {

    /**
     * Setting a keyword reloads the list for that keyword.
     */
    void setKeyword(String keyword);
}
