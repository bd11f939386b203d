/*
 * Copies the optional title extra from an FZVipDivisionActivity's launch intent into its title
 * field. bind(Object) casts to that activity type and delegates, and an intent without extras
 * returns early with nothing set.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZVipDivisionActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object bindObject) {
        if (PatchProxy.proxy(new Object[]{bindObject}, this, changeQuickRedirect, false, 35821, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        bind((FZVipDivisionActivity) bindObject);
    }

    public void bind(FZVipDivisionActivity bindObject) {
        if (PatchProxy.proxy(new Object[]{bindObject}, this, changeQuickRedirect, false, 35820, new Class[]{FZVipDivisionActivity.class}, Void.TYPE).isSupported) {
            return;
        }

        final Bundle extras = bindObject.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("title")) {
            // A non-String value throws ClassCastException; an absent key keeps the field's
            // current value.
            bindObject.title = (java.lang.String)extras.get("title");
        }
    }
}
