/*
 * Hosts the list of all plan levels under the route "/learnCompat/allTollPlan". The base fragment
 * activity obtains its fragment through createFragment, which returns a new AllTollPlanFragment.
 * onCreate then sets the title and attaches an AllTollPlanPresenter, backed by a new
 * FZLearnPlanModel, to that fragment. The presenter is not kept in a field here.
 */
package refactor.business.learnPlan.allTollPlan;

import com.prilavex.peiyin.R;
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
 * 类介绍：全部分册计划
 */
@Route(path = "/learnCompat/allTollPlan", extras = 1)
public class AllTollPlanActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 33954, new Class[]{Context.class}, Intent.class);
        if(result.isSupported){
            return (Intent) result.result;
        }
        return new Intent(context, AllTollPlanActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33955, new Class[]{Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        // mTvTitle and fragment are inherited fields, read only after super.onCreate has run.
        mTvTitle.setText(R.string.title_activity_tests);
        // The cast holds because createTollFragment returns AllTollPlanFragment, which implements
        // AllTollPlanContract.View.
        new AllTollPlanPresenter((AllTollPlanContract.View) fragment, new FZLearnPlanModel());
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33957, new Class[0], Fragment.class);
        if(result.isSupported){
            return (Fragment) result.result;
        }

        return createTollFragment();
    }

    /**
     * Builds a new fragment on each call; createFragment only delegates here.
     */
    public AllTollPlanFragment createTollFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33956, new Class[0], AllTollPlanFragment.class);
        if(result.isSupported){
            return (AllTollPlanFragment) result.result;
        }

        return new AllTollPlanFragment();
    }
}
