/*
 * Formal test fragment that narrows the shared presenter to FormalTestContract.Presenter. It picks
 * result texts from the low-score array by course number and score index. On finish it opens the
 * report screen with the presenter's built result and closes itself. setPresenter must receive a
 * formal presenter before showTestFinished runs.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.formalTest;

import com.prilavex.peiyin.R;
import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestFragment;
import refactor.common.base.FZIBasePresenter;

public class FormalTestFragment extends DubTestFragment implements FormalTestContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same object as the base class's presenter, typed so that buildResult can be called on it.
     */
    private FormalTestContract.Presenter formalPresenter;

    @Override
    public int getLowScoreIcon() {
        // Icon used for low scores in the formal test.
        return R.drawable.bg_score_mid;
    }

    @Override
    public void showTestFinished() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 34258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // buildResult runs here. It can lower the presenter's level field, so a second call may
        // give a different report.
        startActivity(AptIntent.create(FZIntentCreator.class).dubTestReportActivity
                (this.mActivity, formalPresenter.buildResult()));
        // Closes the test screen once the report activity has been started.
        finish();
    }

    public void setFormalPresenter(DubTestContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this,
                changeQuickRedirect, false, 34257,
                new Class[]{DubTestContract.Presenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class stores the presenter before the cast. A wrong type therefore stays set
        // there when ClassCastException is thrown.
        super.setPresenter(presenter);
        this.formalPresenter = (FormalTestContract.Presenter) presenter;
    }

    @Override
    public void setPresenter(DubTestContract.Presenter obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this,
                changeQuickRedirect, false, 34260,
                new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other presenter type than the formal one throws
        // ClassCastException.
        setFormalPresenter(obj);
    }

    @Override
    public String getResultText(int index) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect,
                false, 34259, new Class[]{Integer.TYPE}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Indexes into mScoreLowResult, which needs at least four entries. With course number 3
        // and index 2 the text is entry 3. Any other case with course number 3 or less gives entry
        // 0.
        if (mPresenter.getCourseNumber() <= 3) {
            return (mPresenter.getCourseNumber() == 3 && index == 2) ? mScoreLowResult[3]
                    : mScoreLowResult[0];
        }
        // Past course number 3 the index picks the text: 0 gives entry 1, 1 gives entry 2, and any
        // other index gives entry 3.
        if (index == 0) {
            return mScoreLowResult[1];
        }
        if (index == 1) {
            return mScoreLowResult[2];
        }
        return mScoreLowResult[3];
    }
}
