/*
 * Copies the uid extra of the intent that launched an FZPersonGroupActivity into that activity's
 * uid field. The Object overload casts its argument and delegates to the typed overload.
 */
package refactor.business.group.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZPersonGroupActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32463, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-FZPersonGroupActivity argument throws ClassCastException here.
        bind((FZPersonGroupActivity) obj);
    }

    public void bind(FZPersonGroupActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 32462, new Class[]{FZPersonGroupActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = target.getIntent().getExtras();
        // With no extras or no uid key, the field keeps its current value. A non-String value
        // under uid throws ClassCastException.
        if (extras != null) {
            if (extras.containsKey("uid")) {
                target.uid = (String) extras.get("uid");
            }
        }
    }
}
