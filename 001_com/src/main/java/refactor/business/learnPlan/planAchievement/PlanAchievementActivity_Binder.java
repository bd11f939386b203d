/*
 * Copies the PlanAchievement stored under the intent extra key "extra" into
 * PlanAchievementActivity.planAchievement. The generic bind(Object) casts its argument and
 * delegates to the typed overload.
 */
package refactor.business.learnPlan.planAchievement;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlanAchievementActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(PlanAchievementActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 34542, new Class[]{PlanAchievementActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = target.getIntent().getExtras();
        // With no extras at all, or with the key absent, the field keeps its current value, which
        // is null on a freshly created activity.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("extra")) {
            target.planAchievement = (PlanAchievement) bundle.get("extra");
        }
    }

    @Override
    public void bind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 34543, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((PlanAchievementActivity) target);
    }
}
