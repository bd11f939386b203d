/*
 * Holds the selection logic shared by give-user lists. Each GiveUser in the loaded data carries
 * its own selected flag, while the ChooseHelper instance reached through getInstance keeps the
 * chosen users. Every select, deselect or toggle updates both sides together. It then tells the
 * listener that the selection changed and whether the whole list is now selected. toUser marks
 * newly built users from ChooseHelper, and refreshSelection re-derives all flags from it by uid.
 * unsubscribe disposes whatever was added to disposables.
 */
package com.fz.module.viparea.giftCardGive.base;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.data.javabean.GiveUserEntity;
import com.fz.module.viparea.giftCardGive.ChooseHelper;
import com.fz.module.viparea.giftCardGive.GiveUserListener;
import com.fz.module.viparea.giftCardGive.GiveUserVH;
import com.fz.module.viparea.net.INetApi;
import com.fz.module.viparea.provider.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.List;

public abstract class BaseGiveUserPresenter extends ListDataPresenter<GiveUserContract.View, GiveUserVH.GiveUser> implements GiveUserContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected INetApi netApi;
    protected GiveUserListener listener;

    public BaseGiveUserPresenter(GiveUserContract.View view, GiveUserListener listener) {
        super(view);
        this.netApi = ServiceProvider.getInstance().getNetService().getService(INetApi.class);
        this.listener = listener;
    }

    /**
     * Scans every loaded user and returns true only if none is unselected. An empty list therefore
     * counts as all selected.
     */
    private boolean isAllSelected() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15730, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean isAllSelected = true;
        for (GiveUserVH.GiveUser giveUser : this.data) {
            if (!giveUser.isSelected()) {
                isAllSelected = false;
            }
        }
        return isAllSelected;
    }

    @Override
    public void toggleSelectAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Acts as a toggle: a fully selected list is cleared, and anything else, even with a
        // single unchecked user, becomes fully selected. With empty data isAllSelected is true, so
        // nothing changes but the listener still receives false.
        if (isAllSelected()) {
            for (GiveUserVH.GiveUser user : this.data) {
                user.setSelected(false);
                ChooseHelper.getInstance().removeUser(user);
            }
            this.listener.onAllSelectedChanged(false);
        } else {
            for (GiveUserVH.GiveUser user2 : this.data) {
                user2.setSelected(true);
                ChooseHelper.getInstance().addUser(user2);
            }
            this.listener.onAllSelectedChanged(true);
        }
        this.listener.onSelectionUpdated();
        // A full rebind is needed because every row's flag may have changed.
        this.view.refreshList();
    }

    @Override
    public void deselectUser(GiveUserVH.GiveUser user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 15726, new Class[]{GiveUserVH.GiveUser.class}, Void.TYPE).isSupported) {
            return;
        }
        user.setSelected(false);
        ChooseHelper.getInstance().removeUser(user);
        this.listener.onSelectionUpdated();
        // After a user is removed the list cannot be fully selected, so false is reported without
        // a scan.
        this.listener.onAllSelectedChanged(false);
    }

    @Override
    public void selectUser(GiveUserVH.GiveUser user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 15725, new Class[]{GiveUserVH.GiveUser.class}, Void.TYPE).isSupported) {
            return;
        }
        user.setSelected(true);
        ChooseHelper.getInstance().addUser(user);
        this.listener.onSelectionUpdated();
        // Recomputed here because this user may have been the last unchecked one, e.g. 4 of 5
        // already checked plus this one gives true.
        this.listener.onAllSelectedChanged(isAllSelected());
    }

    @Override
    public void refreshSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipped on empty data, and in that case the listener is not notified either.
        if (FZUtils.isNotEmpty(this.data)) {
            // Sync each listed user's check state with the globally chosen users
            List<GiveUserVH.GiveUser> selected = ChooseHelper.getInstance().getSelectedUsers();
            for (GiveUserVH.GiveUser user : this.data) {
                boolean found = false;
                Iterator it = selected.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (user.getUid().equals(((GiveUserVH.GiveUser) it.next()).getUid())) {
                        found = true;
                        break;
                    }
                }
                // Flags are overwritten rather than only set, so users no longer in ChooseHelper
                // become unchecked too. The match is by uid, not by object identity.
                user.setSelected(found);
            }
            this.view.refreshList();
            this.listener.onAllSelectedChanged(isAllSelected());
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.disposables.dispose();
    }

    public GiveUserVH.GiveUser toUser(GiveUserEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 15729, new Class[]{GiveUserEntity.class}, GiveUserVH.GiveUser.class);
        if (proxyResult.isSupported) {
            return (GiveUserVH.GiveUser) proxyResult.result;
        }
        GiveUserVH.GiveUser user = new GiveUserVH.GiveUser(entity.uid, entity.nickname, entity.avatar, entity.shows, entity.fans, entity.isVip(), entity.isSvip());
        List<GiveUserVH.GiveUser> selected = ChooseHelper.getInstance().getSelectedUsers();
        // With nothing chosen yet, the new user stays unselected.
        if (!FZUtils.isNotEmpty(selected)) {
            return user;
        }
        // Mark the user as selected if it was already chosen
        Iterator it = selected.iterator();
        while (true) {
            if (it.hasNext()) {
                if (((GiveUserVH.GiveUser) it.next()).getUid().equals(user.getUid())) {
                    user.setSelected(true);
                    break;
                }
            } else {
                break;
            }
        }
        return user;
    }

    @Override
    public void onDataLoaded(List<GiveUserVH.GiveUser> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 15727, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDataLoaded(data);
        // Called after super.onDataLoaded, so the select-all indicator follows whatever this.data
        // holds once the base class has processed the page.
        this.listener.onAllSelectedChanged(isAllSelected());
    }
}
