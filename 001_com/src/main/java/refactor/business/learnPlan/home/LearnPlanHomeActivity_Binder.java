/*
 * Copies the optional int "index" intent extra into the activity's initialIndex; with no extras,
 * or no such key, the field keeps its value.
 */
package refactor.business.learnPlan.home;

import android.os.Bundle;

import aptintent.lib.Binder;

public final class LearnPlanHomeActivity_Binder implements Binder {
    @Override
    public void bind(Object target) {
        bind((LearnPlanHomeActivity) target);
    }

    public void bind(LearnPlanHomeActivity target) {
        Bundle bundle = target.getIntent().getExtras();
        if (bundle == null) return;
        if (bundle.containsKey("index")) target.initialIndex = (int) bundle.get("index");
    }
}
