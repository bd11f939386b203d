/*
 * Shows the current level, goal level and learn goal, and offers a join button that opens the
 * payment screen for a result. ButterKnife binds the three text views and the click handler in
 * onCreateView and releases them in onDestroyView. The presenter pushes data in through
 * showLearnPlan or showEmpty. When payment returns OK under request code 1, the fragment reports
 * OK to its activity and closes.
 */
package refactor.business.learnPlan.learnPlanTest.joinPlan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learnPlan.learnPlanTest.payLearnPlan.PayLearnPlanActivity;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class JoinPlanFragment extends FZBaseFragment<JoinPlanContract.Presenter> implements JoinPlanContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    Unbinder unbinder;
    @BindView(2131301589)
    TextView mTvGoalLevel;
    @BindView(2131301711)
    TextView mTvLearnGoal;
    @BindView(2131301906)
    TextView mTvNowLevel;

    /**
     * Leaves the screen unchanged; the presenter calls this instead of showLearnPlan when level is
     * 0.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    public void showLearnPlan(int level, int goalLevel, String learnGoal) {
        Object[] objArr = {new Integer(level), new Integer(goalLevel), learnGoal};
        Class[] parameterTypes = {Integer.TYPE, Integer.TYPE, String.class};
        Class cls = Void.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 34336, parameterTypes, cls).isSupported) {
            return;
        }
        // Both levels go through the same format string with the number as its only argument, so
        // level 3 and goal 5 render one template filled with 3 and then with 5.
        this.mTvNowLevel.setText(getString(2131821455, Integer.valueOf(level)));
        this.mTvGoalLevel.setText(getString(2131821455, Integer.valueOf(goalLevel)));
        this.mTvLearnGoal.setText(learnGoal);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        Class[] parameterTypes = {Integer.TYPE, Integer.TYPE, Intent.class};
        Class cls = Void.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 34337, parameterTypes, cls).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and request code 1 is the one onViewClicked uses. Only a
        // successful return from the payment screen passes OK up to the host activity before
        // finishing; a cancel or any other code leaves this screen open.
        if (resultCode == -1 && requestCode == 1) {
            this.mActivity.setResult(-1);
            finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Class[] parameterTypes = {LayoutInflater.class, ViewGroup.class, Bundle.class};
        Class cls = View.class;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34333, parameterTypes, cls);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View inflate = inflater.inflate(2131493393, container, false);
        // The unbinder is kept because onDestroyView calls unbind on it. Binding assigns the
        // @BindView fields, so showLearnPlan must not run before this point.
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @OnClick({2131298524})
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSensorsTrack.trackEvent("immediate_accession_click");
        startActivityForResult(PayLearnPlanActivity.newIntent(this.mActivity), 1);
    }
}
