/*
 * Reads the "type", "name" and "uid" intent extras into FZStrategyListActivity's type, title and
 * userId when AptIntent binds it; the Object overload only casts and delegates.
 */
package refactor.business.me.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZStrategyListActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 40004, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZStrategyListActivity) o);
    }

    public void bind(FZStrategyListActivity strategyListActivity) {
        if (PatchProxy.proxy(new Object[]{strategyListActivity}, this, changeQuickRedirect, false, 40003, new Class[]{FZStrategyListActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = strategyListActivity.getIntent().getExtras();
        // Without an extras bundle every field keeps its default: type is 0, and title and userId
        // are null.
        if (extras == null) {
            return;
        }
        if (extras.containsKey("type")) {
            // The value is cast to Integer and unboxed into an int, so a stored null throws
            // NullPointerException and a non-Integer throws ClassCastException.
            strategyListActivity.type = ((Integer) extras.get("type"));
        }
        if (extras.containsKey("name")) {
            strategyListActivity.title = ((String) extras.get("name"));
        }
        if (extras.containsKey("uid")) {
            strategyListActivity.userId = ((String) extras.get("uid"));
        }
    }
}
