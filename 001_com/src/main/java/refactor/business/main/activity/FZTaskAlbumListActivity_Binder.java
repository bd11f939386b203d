/*
 * Copies the optional search_key extra from an FZTaskAlbumListActivity's launch intent into its
 * searchKey field. The untyped bind casts and delegates, and an intent without extras leaves the
 * field untouched.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZTaskAlbumListActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object bindObject) {
        if (PatchProxy.proxy(new Object[]{bindObject}, this, changeQuickRedirect, false, 35799, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        bind((FZTaskAlbumListActivity) bindObject);
    }

    public void bind(FZTaskAlbumListActivity bindObject) {
        if (PatchProxy.proxy(new Object[]{bindObject}, this, changeQuickRedirect, false, 35798, new Class[]{FZTaskAlbumListActivity.class}, Void.TYPE).isSupported) {
            return;
        }

        final Bundle extras = bindObject.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("search_key")) {
            // Throws ClassCastException if the extra is not a String. Without that key, searchKey
            // keeps its previous value, which is null by default.
            bindObject.searchKey = (java.lang.String)extras.get("search_key");
        }
    }
}
