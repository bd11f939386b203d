/*
 * The untyped bind casts its argument to ExclusivePlanDetailActivity and delegates to the typed
 * bind. The typed bind reads only the "id" extra and stores it in planId.
 */
package refactor.business.learnPlan.planDetail.eclusivePlan;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Copies intent extras into ExclusivePlanDetailActivity fields; the activity passes itself via
 * AptIntent.bind(this).
 */
public final class ExclusivePlanDetailActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34624, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other object type makes this cast throw ClassCastException.
        bind((ExclusivePlanDetailActivity) obj);
    }

    public void bind(ExclusivePlanDetailActivity exclusivePlanDetailActivity) {
        if (PatchProxy.proxy(new Object[]{exclusivePlanDetailActivity}, this, changeQuickRedirect, false, 34623, new Class[]{ExclusivePlanDetailActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = exclusivePlanDetailActivity.getIntent().getExtras();
        // With no extras at all, planId keeps whatever value it already had.
        if (extras == null) {
            return;
        }
        // Only a present key is copied. A value that is not a String makes the cast throw, and a
        // null value sets planId to null.
        if (extras.containsKey("id")) {
            exclusivePlanDetailActivity.planId = (String) extras.get("id");
        }
    }
}
