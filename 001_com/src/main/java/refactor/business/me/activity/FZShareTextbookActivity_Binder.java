/*
 * Copies the "extra" intent entry into FZShareTextbookActivity.extra when AptIntent binds the
 * activity; the Object overload only casts and delegates.
 */
package refactor.business.me.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZShareTextbookActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 39998, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZShareTextbookActivity) o);
    }

    public void bind(FZShareTextbookActivity rifMsgShareActivity) {
        if (PatchProxy.proxy(new Object[]{rifMsgShareActivity}, this, changeQuickRedirect, false, 39997, new Class[]{FZShareTextbookActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = rifMsgShareActivity.getIntent().getExtras();
        // With no extras at all, extra is left untouched, which means null on a fresh activity.
        if (extras == null) {
            return;
        }
        if (extras.containsKey("extra")) {
            // The stored value must be a FZShareTextbookActivityExtra, or this cast throws
            // ClassCastException.
            rifMsgShareActivity.extra = (FZShareTextbookActivityExtra) extras.get("extra");
        }
    }
}
