/*
 * Copies the optional title extra from an FZSinglePersonListActivity's launch intent into its
 * title field. bind(Object) only casts and forwards to the typed overload, which returns without
 * change when the intent carries no extras.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZSinglePersonListActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object bindObject) {
        if (PatchProxy.proxy(new Object[]{bindObject}, this, changeQuickRedirect, false, 35794, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        bind((FZSinglePersonListActivity) bindObject);
    }

    public void bind(FZSinglePersonListActivity bindObject) {
        if (PatchProxy.proxy(new Object[]{bindObject}, this, changeQuickRedirect, false, 35793, new Class[]{FZSinglePersonListActivity.class}, Void.TYPE).isSupported) {
            return;
        }

        final Bundle extras = bindObject.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("title")) {
            // The value must be a String or the cast throws ClassCastException; a missing key
            // leaves title as it was.
            bindObject.title = (java.lang.String)extras.get("title");
        }
    }
}
