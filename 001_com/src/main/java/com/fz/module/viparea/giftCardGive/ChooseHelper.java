/*
 * Holds one shared list of GiveUser entries chosen as recipients, reached through a lazily created
 * single instance. Users are matched by uid. addUser ignores a uid already present and removeUser
 * deletes the first match, so changes made only through these methods keep uids unique. clear
 * empties the list, and getSelectedUsers exposes it.
 */
package com.fz.module.viparea.giftCardGive;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseHelper { //单例模式

    private static ChooseHelper instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<GiveUserVH.GiveUser> selectedUsers ; //要赠送的

    private ChooseHelper() {
        selectedUsers = new ArrayList<>();
    }

    public static ChooseHelper getInstance() {
        Object data = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15680, new Class[0], ChooseHelper.class);
        if (((PatchProxyResult) data).isSupported) {
            return (ChooseHelper) ((PatchProxyResult) data).result;
        }
        // Created on the first call and reused afterwards, so a selection persists until clear is
        // called.
        if (instance == null) {
            instance = new ChooseHelper();
        }

        return instance;
    }


    public void addUser(GiveUserVH.GiveUser item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 15681, new Class[]{GiveUserVH.GiveUser.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isContain = false;
        for (GiveUserVH.GiveUser user : selectedUsers) {
            // Matching is by uid, not object identity, so a different GiveUser object with the
            // same uid is not added.
            if (user.getUid().equals(item.getUid())) {
                isContain = true;
                break;
            }
        }
        if (!isContain) {
            selectedUsers.add(item);
        }
    }


    public void removeUser(GiveUserVH.GiveUser item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 15682, new Class[]{GiveUserVH.GiveUser.class}, Void.TYPE).isSupported) {
            return;
        }
        Iterator<GiveUserVH.GiveUser> iterator = selectedUsers.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getUid().equals(item.getUid())) {
                // Removing through the iterator avoids ConcurrentModificationException; break
                // stops after one match.
                iterator.remove();
                break;
            }
        }
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectedUsers.clear();
    }

    public List<GiveUserVH.GiveUser> getSelectedUsers() {
        // Returns the list itself rather than a copy, so callers' changes alter the shared
        // selection.
        return selectedUsers;
    }
}
