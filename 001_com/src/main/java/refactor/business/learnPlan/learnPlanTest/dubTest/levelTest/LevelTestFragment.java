/*
 * Level-test form of the dub test screen: it reports test completion and early exits to a
 * LevelTestContract presenter and reacts to its callbacks. Finishing the last question calls
 * submitResults directly, while leaving early shows a confirm dialog whose right button also
 * submits and whose left button just closes. Progress and exit dialogs are created lazily and
 * cached. showReportAndFinish dismisses any progress dialog, marks the host activity RESULT_OK,
 * opens the level test report for the presenter's level and closes. The presenter field is set
 * only in setPresenter, so every other method relies on that call coming first.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.levelTest;

import android.app.ProgressDialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestFragment;
import refactor.business.learnPlan.learnPlanTest.levelTestReport.LevelTestReportActivity;
import refactor.common.baseUi.FZMainDialog;

public class LevelTestFragment extends DubTestFragment implements LevelTestContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LevelTestContract.Presenter presenter;
    private ProgressDialog progressDialog;
    private FZMainDialog exitDialog;

    /**
     * Ignores the index and always returns the first entry of mScoreResult, so every sentence gets
     * the same result text.
     */
    @Override
    public String getResultText(int i) {
        return this.mScoreResult[0];
    }

    @Override
    public void showTestFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Submits without asking, unlike the early-exit path through showExitDialog.
        this.presenter.submitResults();
    }

    @Override
    public void setPresenter(DubTestContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 34298, new Class[]{DubTestContract.Presenter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setPresenter(presenter);
        // The cast fails unless the presenter implements LevelTestContract.Presenter, which the
        // LevelTestActivity pairing provides.
        this.presenter = (LevelTestContract.Presenter) presenter;
    }

    @Override
    public void showReportAndFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The progress dialog is null when showProgress was never called, hence the check.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // When this fragment is hosted by LevelTestActivity started from LevelTestBeginActivity,
        // this RESULT_OK is what makes that screen pass RESULT_OK on to its own caller.
        this.mActivity.setResult(-1);
        // The report's level comes from the presenter, not from any field of this fragment.
        startActivity(LevelTestReportActivity.createIntent(this.mActivity, true, this.presenter.getLevel()));
        finish();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Built once with its message and reused; later calls only show it again.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.mActivity);
            this.progressDialog.setMessage(getString(2131823318));
        }
        this.progressDialog.show();
    }

    @Override
    public void showExitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is built and cached once, then shown on each call.
        if (this.exitDialog == null) {
            FZMainDialog.Builder builder = new FZMainDialog.Builder(this.mActivity);
            builder.setContentResId(2131823319);
            builder.setLeftButton(2131823241, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34306, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The left button ends the test screen without submitting, so
                    // showReportAndFinish is not reached from here.
                    LevelTestFragment.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            builder.setLeftColor(ContextCompat.getColor(this.mActivity, 2131099735));
            builder.setRightButton(2131823331, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34305, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The right button submits through the same presenter call as
                    // showTestFinished.
                    LevelTestFragment.this.presenter.submitResults();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            this.exitDialog = builder.create();
        }
        // Any visible progress dialog is dismissed first so it does not sit over the exit dialog.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        this.exitDialog.show();
    }

    @Override
    public int getLowScoreIcon() {
        return 2131234109;
    }
}
