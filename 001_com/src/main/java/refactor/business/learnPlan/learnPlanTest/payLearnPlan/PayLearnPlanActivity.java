/*
 * Screen for buying a plan, reachable through its route path or through newIntent. createFragment
 * supplies a new PayLearnPlanFragment. onCreate sets the title and creates a PayLearnPlanPresenter
 * that is given that fragment as its view and a new FZLearnPlanModel.
 */
package refactor.business.learnPlan.learnPlanTest.payLearnPlan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 购买小课页
 */

@Route(extras = 1, path = "/learnCompat/buyTollPlan")
public class PayLearnPlanActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent newIntent(Context context) {
        // Static method, so the patch check passes null as the instance.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 34368, new Class[]{Context.class}, Intent.class);
        if (patchResult.isSupported) {
            return (Intent) patchResult.result;
        } else {
            // An explicit intent with no extras; the screen needs no arguments to start.
            return new Intent(context, PayLearnPlanActivity.class);
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34371, new Class[0], Fragment.class);
        if (patchResult.isSupported) {
            return (Fragment) patchResult.result;
        } else {
            // Delegates to newFragment, which keeps the concrete PayLearnPlanFragment type for
            // callers that need it.
            return newFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34369, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // mTvTitle and fragment are inherited, and they are read here only after super.onCreate
        // has run.
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131820769);
        // The presenter is not kept in a field. The fragment is cast to PayLearnPlanContract.View,
        // so a fragment that does not implement it throws ClassCastException here.
        new PayLearnPlanPresenter((PayLearnPlanContract.View) fragment, new FZLearnPlanModel());
    }

    /**
     * Each call returns a fresh fragment instance.
     */
    public PayLearnPlanFragment newFragment() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34370, new Class[0], PayLearnPlanFragment.class);
        if (patchResult.isSupported) {
            return (PayLearnPlanFragment) patchResult.result;
        } else {
            return new PayLearnPlanFragment();
        }
    }
}
