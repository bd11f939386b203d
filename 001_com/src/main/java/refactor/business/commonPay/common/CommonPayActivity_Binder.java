/*
 * Copies the launching intent's "id" and "redirectUrl" extras into CommonPayActivity's payId and
 * redirectUrl fields. The untyped bind(Object) casts its target and forwards it to the typed
 * overload.
 */
package refactor.business.commonPay.common;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommonPayActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 29287, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((CommonPayActivity) target);
    }

    public void bind(CommonPayActivity commonPayActivity) {
        if (PatchProxy.proxy(new Object[]{commonPayActivity}, this, changeQuickRedirect, false, 29286, new Class[]{CommonPayActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle b = commonPayActivity.getIntent().getExtras();
        // With no extras at all, both fields keep their current values.
        if (b == null) return;

        boolean hasIDField = b.containsKey("id");
        // A missing key leaves that field untouched, and a non-String value under either key makes
        // the cast throw ClassCastException.
        if (hasIDField) {
            commonPayActivity.payId = (String) b.get("id");
        }

        boolean hasCallbackField = b.containsKey("redirectUrl");
        if (hasCallbackField) {
            commonPayActivity.redirectUrl = (String) b.get("redirectUrl");
        }
    }
}
