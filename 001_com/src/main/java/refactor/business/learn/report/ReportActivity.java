/*
 * Shows the report screen full-screen, with no title bar and a transparent, immersive status bar.
 * createFragment supplies a ReportFragment, and onCreate connects a ReportPresenter with a
 * FZLearnModel to it.
 */
package refactor.business.learn.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import refactor.business.learn.model.FZLearnModel;
import refactor.common.base.FZBaseFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;

public class ReportActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return createReportFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        SystemBarHelper.immersiveStatusBar(this, 0.0F);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        setFitsSystemWindows(false);
        // The presenter is created here and not kept in this class. The cast needs the fragment
        // from createFragment to implement ReportContract.View.
        new ReportPresenter((ReportContract.View) fragment, new FZLearnModel());
    }

    /**
     * Protected, so a subclass can return a different ReportFragment.
     */
    protected ReportFragment createReportFragment() {
        return new ReportFragment();
    }
}
