/*
 * Hosts the dubbing test report screen and connects its parts. initData binds the intent extra
 * into testResult. onCreate then hides the title bar, sets the status bar appearance, turns off
 * swipe-back and builds a DubTestReportPresenter from the content fragment, the learn model and
 * testResult. The presenter constructor calls setPresenter on the fragment, so no other wiring is
 * needed here. getContentFragment supplies that fragment through createFragment.
 */
package refactor.business.learnPlan.learnPlanTest.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learn.model.FZLearnModel;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

/**
 * 配音测评报告
 */

public class DubTestReportActivity extends FZBaseFragmentActivity {



    public static ChangeQuickRedirect changeQuickRedirect;
    // filled from the intent extras by DubTestReportActivity_Binder
    DubTestResult testResult;

    @Override
    public void initData() {
        // When PatchProxy reports the call as supported, the whole body is skipped, including the
        // super call and the binding of the intent extra.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        AptIntent.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34424, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideTitleBar();
        FZSystemBarHelper.applyStatusBarAlpha(this, 1.0F);
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0F);
        setSwipeBackEnable(false);

        // The fragment is cast to the contract View. testResult is passed as it stands, so it is
        // null if the intent carried no "extra" key.
        new DubTestReportPresenter((DubTestReportContract.View) fragment, new FZLearnModel(), testResult);
    }

    public Fragment getContentFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34426, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createFragment();
    }

    public DubTestReportFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34425, new Class[0], DubTestReportFragment.class);
        if (result.isSupported) {
            return (DubTestReportFragment) result.result;
        }
        return new DubTestReportFragment();
    }
}
