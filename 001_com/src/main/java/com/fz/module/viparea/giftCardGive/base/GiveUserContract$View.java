package com.fz.module.viparea.giftCardGive.base;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * A view that can redraw every row after a bulk selection change.
 */
public interface GiveUserContract$View<P extends GiveUserContract$Presenter> extends ListDataContract.View<P> {
    void refreshList();
}
