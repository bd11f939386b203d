/*
 * Copies intent extras into FZVisitorActivity fields when AptIntent.bind runs: the untyped bind
 * casts its argument and delegates to the typed one, which reads only the "uid" key.
 */
package refactor.business.me.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZVisitorActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {

        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 40026, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZVisitorActivity) obj);
    }

    public void bind(FZVisitorActivity activity) {

        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 40025, new Class[]{FZVisitorActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        // With no extras or no "uid" key, uid keeps its current value; a value under that key that
        // is not a String makes the cast throw ClassCastException.
        if (extras != null) {
            if (extras.containsKey("uid")) {
                activity.uid = (String) extras.get("uid");
            }
        }
    }
}
