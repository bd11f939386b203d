/*
 * Fills a TaskPlanDetailActivity's planId from its launching intent when AptIntent.bind is called
 * on the activity.
 */
package refactor.business.classTask.taskPlanDetail;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskPlanDetailActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 29028, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The generic entry point casts the target; any other object throws ClassCastException.
        bind((TaskPlanDetailActivity) target);
    }

    public void bind(TaskPlanDetailActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 29027, new Class[]{TaskPlanDetailActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = target.getIntent().getExtras();
        // With no extras, planId keeps its current value, which is null unless set earlier.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("id")) {
            // The cast throws ClassCastException if the "id" extra is not a String; a missing key
            // leaves planId untouched.
            target.planId = (String) bundle.get("id");
        }
    }
}
