/*
 * Copies the "search_type" extra into FZLearnSearchActivity.searchType; bind(Object) casts and
 * delegates.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZLearnSearchActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33062, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZLearnSearchActivity) obj);
    }

    public void bind(FZLearnSearchActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 33061, new Class[]{FZLearnSearchActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        String typeKey = "search_type";
        if (extras.containsKey(typeKey)) {
            // The stored value must be a non-null Integer, because it is unboxed into the int
            // field: null throws NullPointerException and any other type fails the cast.
            activity.searchType = (Integer) extras.get(typeKey);
        }
    }
}
