/*
 * Report dialog for exclusive plans. Its openReportPage opens the exclusive plan report screen
 * with the id and title of the user detail the dialog was built with.
 */
package refactor.business.learnPlan.planDetail.eclusivePlan;

import android.content.Context;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.planDetail.LearnPlanUserDetail;
import refactor.business.learnPlan.planDetail.ReportDialog;

public class ExclusiveReportDialog extends ReportDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExclusiveReportDialog(Context context, LearnPlanUserDetail learnPlanUserDetail, String str) {
        super(context, learnPlanUserDetail, str);
    }

    @Override
    public void openReportPage() {
        // Returns without opening anything when userDetail is null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34626, new Class[0], Void.TYPE).isSupported || this.userDetail == null) {
            return;
        }
        Context context = getContext();
        FZIntentCreator fZIntentCreator = AptIntent.create(FZIntentCreator.class);
        Context context2 = getContext();
        LearnPlanUserDetail learnPlanUserDetail = this.userDetail;
        // The report activity is started from the dialog's own context, using the id and title of
        // the stored user detail.
        context.startActivity(fZIntentCreator.exclusivePlanReportActivity(context2, learnPlanUserDetail.id, learnPlanUserDetail.title));
    }
}
