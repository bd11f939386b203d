/*
 * Copies the "match_word" intent extra into a SrtSearchActivity's matchWord field. The untyped
 * bind casts and delegates to the typed one, and both return early when PatchProxy reports a patch
 * handles the call.
 */
package refactor.business.classTask.srtSearch;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SrtSearchActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28880, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing anything other than a SrtSearchActivity throws ClassCastException here.
        bind((SrtSearchActivity) obj);
    }

    public void bind(SrtSearchActivity srtSearchActivity) {
        if (PatchProxy.proxy(new Object[]{srtSearchActivity}, this, changeQuickRedirect, false, 28879, new Class[]{SrtSearchActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = srtSearchActivity.getIntent().getExtras();
        // With no extras, matchWord keeps its current value, null unless set elsewhere.
        if (extras == null) {
            return;
        }
        // A present key whose value is not a String makes the cast below throw.
        if (extras.containsKey("match_word")) {
            srtSearchActivity.matchWord = (String) extras.get("match_word");
        }
    }
}
