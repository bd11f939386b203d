/*
 * Defines the gift card recipient list. A host presenter toggles select-all and refreshes the
 * selection, a list presenter over GiveUser items also selects and deselects single users, and the
 * view refreshes its list.
 */
package com.fz.module.viparea.giftCardGive.base;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.viparea.giftCardGive.GiveUserVH;

public interface GiveUserContract {

    interface HostPresenter {
        void toggleSelectAll();

        void refreshSelection();
    }

    interface Presenter extends HostPresenter, ListDataContract.Presenter<GiveUserVH.GiveUser> {
        void selectUser(GiveUserVH.GiveUser giveUser);

        void deselectUser(GiveUserVH.GiveUser giveUser);
    }

    interface View<P extends Presenter> extends ListDataContract.View<P> {
        void refreshList();
    }
}
