package com.fz.module.viparea.giftCardGive.find;

import com.fz.module.viparea.giftCardGive.base.GiveUserContract$View;

/**
 * View for the user search page.
 */
public interface FindContract$View extends GiveUserContract$View<FindContract$Presenter> {

    /**
     * Called instead of a request when the keyword is null or empty.
     */
    void showEmptyView();
}
