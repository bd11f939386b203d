/*
 * Copies intent extras into TestStartActivity fields for AptIntent.bind. The Object overload casts
 * and delegates to the typed overload. A missing extras bundle or a missing key leaves fromIntent
 * unchanged.
 */
package refactor.business.learnPlan.learnPlanTest;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TestStartActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object object) {
        // When PatchProxy reports the call as handled, the typed overload is never reached.
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 34136, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // This cast throws ClassCastException for any object that is not a TestStartActivity.
        bind((TestStartActivity) object);
    }

    public void bind(TestStartActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 34135, new Class[]{TestStartActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle;
        bundle = target.getIntent().getExtras();
        // An intent with no extras binds nothing.
        if (bundle == null) return;
        if (bundle.containsKey("key_from_intent")) {
            // The extra is cast to String, so a value of another type under this key throws
            // ClassCastException.
            target.fromIntent = (java.lang.String) bundle.get("key_from_intent");
        }
    }
}
