/*
 * Copies the extra entry of an FZTreasureBoxActivity's launch intent into treasureBoxExtra when
 * that key is present. bind(Object) casts and delegates, and an intent without extras leaves the
 * field unchanged.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZTreasureBoxExtra;

public final class FZTreasureBoxActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object bindObject) {
        if (PatchProxy.proxy(new Object[]{bindObject}, this, changeQuickRedirect, false, 35816, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        bind((FZTreasureBoxActivity) bindObject);
    }

    public void bind(FZTreasureBoxActivity bindObject) {
        if (PatchProxy.proxy(new Object[]{bindObject}, this, changeQuickRedirect, false, 35815, new Class[]{FZTreasureBoxActivity.class}, Void.TYPE).isSupported) {
            return;
        }

        final Bundle extras = bindObject.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("extra")) {
            // The stored value must be an FZTreasureBoxExtra or the cast throws
            // ClassCastException; a stored null is assigned as null.
            bindObject.treasureBoxExtra = (FZTreasureBoxExtra)extras.get("extra");
        }
    }
}
