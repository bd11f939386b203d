/*
 * AptIntent binder for MorePlanActivity. It copies the intent extras under the keys "extra",
 * "title" and "bool" into the activity's planList, title and extraFlag fields. A key that is
 * absent leaves its field at the default: null, null or false.
 */
package refactor.business.learnPlan.home.morePlan;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class MorePlanActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // aptintent.lib.Binder
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34062, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The generic entry point casts, so obj must be a MorePlanActivity or a ClassCastException
        // is thrown.
        bind((MorePlanActivity) obj);
    }

    public void bind(MorePlanActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 34061, new Class[]{MorePlanActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = target.getIntent().getExtras();
        // With no extras at all, nothing is assigned and every field keeps its default.
        if (bundle != null) {
            if (bundle.containsKey("extra")) {
                // Unchecked cast: whatever list sits under "extra" is taken as the plan list
                // without checking its element type.
                target.planList = (ArrayList) bundle.get("extra");
            }
            if (bundle.containsKey("title")) {
                target.title = (String) bundle.get("title");
            }
            if (bundle.containsKey("bool")) {
                // The value under "bool" must be a non-null Boolean, or the cast or the unboxing
                // throws.
                target.extraFlag = ((Boolean) bundle.get("bool")).booleanValue();
            }
        }
    }
}
