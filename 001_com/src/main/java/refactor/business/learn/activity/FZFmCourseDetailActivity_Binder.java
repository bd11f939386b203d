/*
 * Copies the "id" and "learn_plan_id" extras into courseId and learnPlanId of
 * FZFmCourseDetailActivity, the same keys that createJump writes; bind(Object) only casts and
 * delegates.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZFmCourseDetailActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33042, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZFmCourseDetailActivity) obj);
    }

    public void bind(FZFmCourseDetailActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 33041, new Class[]{FZFmCourseDetailActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        // Without extras, both ids stay null, and the presenters created in onCreate then receive
        // null ids.
        if (extras == null) {
            return;
        }
        String idKey = "id";
        // Each key is copied only if present, and a value of any type other than String fails the
        // cast.
        if (extras.containsKey(idKey)) {
            activity.courseId = (String) extras.get(idKey);
        }
        String planKey = "learn_plan_id";
        if (extras.containsKey(planKey)) {
            activity.learnPlanId = (String) extras.get(planKey);
        }
    }
}
