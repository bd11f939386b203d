/*
 * Extends the gift recipient contract for search: the presenter takes a keyword and the view can
 * show an empty page.
 */
package com.fz.module.viparea.giftCardGive.find;

import com.fz.module.viparea.giftCardGive.base.GiveUserContract;

public interface FindContract {

    interface Presenter extends GiveUserContract.Presenter {

        void setKeyword(String keyword);
    }

    interface View extends GiveUserContract.View<Presenter> {

        void showEmptyView();
    }
}
