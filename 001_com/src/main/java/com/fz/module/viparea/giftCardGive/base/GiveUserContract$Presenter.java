package com.fz.module.viparea.giftCardGive.base;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.viparea.giftCardGive.GiveUserVH;

/**
 * Per-user selection actions on top of list loading and the host operations.
 */
public interface GiveUserContract$Presenter extends GiveUserContract$HostPresenter, ListDataContract.Presenter<GiveUserVH.GiveUser> {
    void selectUser(GiveUserVH.GiveUser giveUser);

    void deselectUser(GiveUserVH.GiveUser giveUser);
}
