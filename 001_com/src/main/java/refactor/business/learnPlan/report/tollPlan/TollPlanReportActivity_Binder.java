/*
 * Fills the paid-plan report activity's reportId, title and level fields from its intent extras.
 * Missing extras leave the fields at their defaults, which are null for the strings and 0 for
 * level. Values of the wrong type fail the casts at run time.
 */
package refactor.business.learnPlan.report.tollPlan;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TollPlanReportActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34830, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Casting the generic argument throws ClassCastException for any object that is not this
        // activity.
        bind((TollPlanReportActivity) obj);
    }

    public void bind(TollPlanReportActivity tollPlanReportActivity) {
        if (PatchProxy.proxy(new Object[]{tollPlanReportActivity}, this, changeQuickRedirect, false, 34829, new Class[]{TollPlanReportActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = tollPlanReportActivity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("id")) {
            tollPlanReportActivity.reportId = (String) extras.get("id");
        }
        if (extras.containsKey("title")) {
            tollPlanReportActivity.title = (String) extras.get("title");
        }
        if (extras.containsKey("level")) {
            // Unboxing throws NullPointerException if "level" is present but null, and the cast
            // throws ClassCastException if it is not an Integer.
            tollPlanReportActivity.level = ((Integer) extras.get("level")).intValue();
        }
    }
}
