/*
 * Copies the launch extras of LearnPlanDetailActivity into its fields: "title" into title, "id"
 * into planId, "bool" into flag and "interest_id" into interestId. Each key is checked with
 * containsKey first, so an absent key leaves that field at its current value. bind(Object) casts
 * its argument and delegates to the typed overload.
 */
package refactor.business.learnPlan.planDetail;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LearnPlanDetailActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(LearnPlanDetailActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 34558, new Class[]{LearnPlanDetailActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = target.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("title")) {
            target.title = (String) bundle.get("title");
        }
        if (bundle.containsKey("id")) {
            target.planId = (String) bundle.get("id");
        }
        if (bundle.containsKey("bool")) {
            // The value must be a Boolean: booleanValue() unboxes it, so a null entry under "bool"
            // throws.
            target.flag = ((Boolean) bundle.get("bool")).booleanValue();
        }
        if (bundle.containsKey("interest_id")) {
            target.interestId = (String) bundle.get("interest_id");
        }
    }

    @Override
    public void bind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 34559, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((LearnPlanDetailActivity) target);
    }
}
