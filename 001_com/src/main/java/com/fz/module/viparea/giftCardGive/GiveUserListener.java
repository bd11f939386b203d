/*
 * Callback the give-user presenters use to report selection changes.
 */
package com.fz.module.viparea.giftCardGive;

public interface GiveUserListener {
    void onSelectionUpdated();

    void onAllSelectedChanged(boolean isAllSelected);
}
