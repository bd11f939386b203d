/*
 * Copies the grade, publish_id and publish_name extras from an FZTextBookListActivity's launch
 * intent into the matching fields, each only when its key is present. An intent with no extras
 * changes nothing, and bind(Object) just casts and delegates.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZTextBookListActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object bindObject) {
        if (PatchProxy.proxy(new Object[]{bindObject}, this, changeQuickRedirect, false, 35811, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        bind((FZTextBookListActivity) bindObject);
    }

    public void bind(FZTextBookListActivity bindObject) {
        if (PatchProxy.proxy(new Object[]{bindObject}, this, changeQuickRedirect, false, 35810, new Class[]{FZTextBookListActivity.class}, Void.TYPE).isSupported) {
            return;
        }

        final Bundle extras = bindObject.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("grade")) {
            // The extra is unboxed from Integer. A value of another type throws
            // ClassCastException, and a stored null throws NullPointerException.
            bindObject.grade = (int)extras.get("grade");
        }
        if (extras.containsKey("publish_id")) {
            // A non-String value throws ClassCastException.
            bindObject.publishId = (java.lang.String)extras.get("publish_id");
        }
        if (extras.containsKey("publish_name")) {
            bindObject.publishName = (java.lang.String)extras.get("publish_name");
        }
    }
}
