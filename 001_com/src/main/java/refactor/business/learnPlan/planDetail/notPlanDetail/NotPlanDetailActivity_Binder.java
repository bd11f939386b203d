/*
 * Copies the "id" intent extra into NotPlanDetailActivity.planId when that activity calls
 * AptIntent.bind(this). The untyped bind casts its argument and delegates to the typed one.
 */
package refactor.business.learnPlan.planDetail.notPlanDetail;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NotPlanDetailActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34636, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other object type makes this cast throw ClassCastException.
        bind((NotPlanDetailActivity) obj);
    }

    public void bind(NotPlanDetailActivity notPlanDetailActivity) {
        if (PatchProxy.proxy(new Object[]{notPlanDetailActivity}, this, changeQuickRedirect, false, 34635, new Class[]{NotPlanDetailActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = notPlanDetailActivity.getIntent().getExtras();
        // With no extras, planId keeps its current value.
        if (extras == null) {
            return;
        }
        // Only a present key is copied; a value that is not a String makes the cast throw.
        if (extras.containsKey("id")) {
            notPlanDetailActivity.planId = (String) extras.get("id");
        }
    }
}
