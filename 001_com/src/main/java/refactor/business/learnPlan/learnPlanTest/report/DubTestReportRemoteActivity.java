/*
 * Hosts the remote dub-test report screen opened through its router path. The base activity gets
 * its fragment from createFragment. onCreate then styles the window and status bar, hides the
 * title bar, and wires a DubTestReportRemotePresenter to that fragment with a new FZLearnModel.
 * The fragment is read from this.fragment only after super.onCreate has run.
 */
package refactor.business.learnPlan.learnPlanTest.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learn.model.FZLearnModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

@Route(path = "/learnCompat/customLearnPlanReport")
public class DubTestReportRemoteActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // When PatchProxy reports the call as supported, the patched result is returned and the
        // body is skipped. The same guard opens the other patched methods in these files.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34449, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The presenter built in onCreate casts the hosted fragment to DubTestReportContract.View,
        // so the fragment returned here has to implement that interface.
        return createReportFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34447, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setupWindow();
        FZSystemBarHelper.applyStatusBarAlpha(this, 1.0f);
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0f);
        hideTitleBar();
        // the presenter registers itself on the fragment through setPresenter
        new DubTestReportRemotePresenter((DubTestReportContract.View) this.fragment, new FZLearnModel());
    }

    public DubTestReportFragment createReportFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34448, new Class[0], DubTestReportFragment.class);
        if (result.isSupported) {
            return (DubTestReportFragment) result.result;
        }
        // A plain instance with no arguments; the report data reaches it later through the
        // presenter.
        return new DubTestReportFragment();
    }
}
