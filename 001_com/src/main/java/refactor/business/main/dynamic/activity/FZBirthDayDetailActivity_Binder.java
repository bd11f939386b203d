/*
 * Copies the launch intent's extras into a FZBirthDayDetailActivity, setting its uid from the
 * "uid" key when that key is present.
 */
package refactor.business.main.dynamic.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZBirthDayDetailActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 36070, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Casting a target of any other type throws ClassCastException.
        bind((FZBirthDayDetailActivity) target);
    }

    public void bind(FZBirthDayDetailActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 36069, new Class[]{FZBirthDayDetailActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = target.getIntent().getExtras();
        // An intent with no extras at all leaves uid untouched.
        if (extras == null) return;

        if (extras.containsKey("uid")) {
            // A key present with a null value sets uid to null; a non-String value makes the cast
            // throw.
            target.uid = (String) extras.get("uid");
        }
    }
}
