/*
 * Hosts the list of plans the caller passes in. onCreate reads the intent extras into the
 * package-private fields through AptIntent. It then shows the title and builds a MorePlanPresenter
 * around the fragment from createFragment, a new FZLearnPlanModel, the plan list and the flag. The
 * presenter holds all list and network logic; the activity keeps no reference to it.
 */
package refactor.business.learnPlan.home.morePlan;

import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBaseFragmentActivity;

public class MorePlanActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * planList, extraFlag and title are filled by MorePlanActivity_Binder. They stay
     * package-private so the binder can assign them.
     */
    ArrayList<LearnPlan> planList;
    boolean extraFlag;
    String title;

    @Override
    public MorePlanFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34059, new Class[0], MorePlanFragment.class);
        return proxy.isSupported ? (MorePlanFragment) proxy.result : new MorePlanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34058, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before the title and list are used below. Otherwise they are still null and
        // extraFlag is still false.
        AptIntent.bind(this);
        mTvTitle.setText(title);
        // The cast assumes fragment is the MorePlanFragment made by createFragment. The flag
        // reaches the presenter as its deletable setting.
        new MorePlanPresenter((MorePlanContract.View) fragment, new FZLearnPlanModel(), planList, extraFlag);
    }
}
