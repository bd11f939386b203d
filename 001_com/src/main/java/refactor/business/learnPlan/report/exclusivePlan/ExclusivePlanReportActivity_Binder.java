/*
 * Copies the "id" and "title" intent extras into the exclusive-plan report activity's
 * package-private fields. A key that is absent leaves its field untouched, and an intent with no
 * extras leaves both fields untouched. A value of another type makes the String cast throw
 * ClassCastException.
 */
package refactor.business.learnPlan.report.exclusivePlan;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExclusivePlanReportActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34823, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The generic entry point casts, so passing anything other than this activity throws
        // ClassCastException.
        bind((ExclusivePlanReportActivity) obj);
    }

    public void bind(ExclusivePlanReportActivity exclusivePlanReportActivity) {
        if (PatchProxy.proxy(new Object[]{exclusivePlanReportActivity}, this, changeQuickRedirect, false, 34822, new Class[]{ExclusivePlanReportActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = exclusivePlanReportActivity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // containsKey separates a missing key from one stored with a null value; the latter still
        // assigns null.
        if (extras.containsKey("id")) {
            exclusivePlanReportActivity.reportId = (String) extras.get("id");
        }
        if (extras.containsKey("title")) {
            exclusivePlanReportActivity.title = (String) extras.get("title");
        }
    }
}
