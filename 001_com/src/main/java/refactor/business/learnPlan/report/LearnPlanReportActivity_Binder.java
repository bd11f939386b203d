/*
 * Copies the "id" and "title" intent extras into the activity's reportId and reportTitle. With no
 * extras bundle, or a missing key, the field keeps its null.
 */
package refactor.business.learnPlan.report;

import android.os.Bundle;

import aptintent.lib.Binder;

public final class LearnPlanReportActivity_Binder implements Binder {
    @Override
    public void bind(Object t) {
        bind((LearnPlanReportActivity) t);
    }

    public void bind(LearnPlanReportActivity t) {
        Bundle bundle = t.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("id")) {
            // A value of another type throws ClassCastException here.
            t.reportId = (java.lang.String) bundle.get("id");
        }
        if (bundle.containsKey("title")) {
            t.reportTitle = (java.lang.String) bundle.get("title");
        }
    }
}
