package refactor.business.learn.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import refactor.business.learn.model.FZLearnModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

public class ReportActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return createReportFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarHelper.immersiveStatusBar(this, 0.0F);
        FZSystemBarHelper.tintStatusBar(this, 0, 0.0F);
        setFitsSystemWindow(false);
        // Runs after super.onCreate so that mFragment already exists. The fragment must implement
        // ReportContract.View or this cast fails. The presenter is not kept here.
        new ReportPresenter((ReportContract.View) fragment, new FZLearnModel());
    }

    /**
     * Overridable, but the result must still implement ReportContract.View for the cast in
     * onCreate.
     */
    protected ReportFragment createReportFragment() {
        return new ReportFragment();
    }
}
