/*
 * Hosts the join-plan screen. createIntent packs the current level, goal level and learn goal into
 * intent extras, and onCreate reads them back, sets the title and wires a JoinPlanPresenter to the
 * fragment that createFragment supplies. Every method first asks the patch proxy whether a
 * replacement handles the call; if it does, its result is returned and the body is skipped.
 */
package refactor.business.learnPlan.learnPlanTest.joinPlan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBaseFragmentActivity;

public class JoinPlanActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three extra keys written here must match the ones onCreate reads. An intent that lacks
     * them leaves level and goal level at 0, which sends the presenter to its empty branch.
     */
    public static Intent createIntent(Context context, int level, int goalLevel, String learnGoal) {
        Object[] objArr = {context, new Integer(level), new Integer(goalLevel), learnGoal};
        Class[] parameterTypes = {Context.class, Integer.TYPE, Integer.TYPE, String.class};
        Class cls = Intent.class;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 34329, parameterTypes, cls);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, JoinPlanActivity.class);
        intent.putExtra("now_level", level);
        intent.putExtra("goal_level", goalLevel);
        intent.putExtra("learn_goal", learnGoal);
        return intent;
    }

    public Fragment onCreateFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34332, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        return createFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34330, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.mTvTitle.setText(2131823164);
        Intent intent = getIntent();
        // The presenter is built only after super.onCreate and takes this.fragment cast to
        // JoinPlanContract.View, so the fragment must stay the JoinPlanFragment from
        // createFragment. The learn goal has no default and may be null.
        new JoinPlanPresenter((JoinPlanContract.View) this.fragment, new FZLearnPlanModel(), intent.getIntExtra("now_level", 0), intent.getIntExtra("goal_level", 0), intent.getStringExtra("learn_goal"));
    }

    public JoinPlanFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34331, new Class[0], JoinPlanFragment.class);
        if (proxyResult.isSupported) {
            return (JoinPlanFragment) proxyResult.result;
        }
        return new JoinPlanFragment();
    }
}
