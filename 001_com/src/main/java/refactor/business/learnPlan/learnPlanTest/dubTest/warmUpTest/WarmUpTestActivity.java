/*
 * Sets up the warm-up variant of the dub test by overriding the base activity's two factory
 * methods. One supplies the fragment and the other the presenter, so the base screen runs the
 * warm-up courses with warm-up behaviour.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.warmUpTest;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.view.FZIVideoView;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestActivity;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestFragment;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestPresenter;
import refactor.business.learnPlan.model.FZLearnPlanModel;

public class WarmUpTestActivity extends DubTestActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public DubTestFragment createTestFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34317, new Class[0], DubTestFragment.class)) {
            return (DubTestFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34317, new Class[0], DubTestFragment.class);
        } else {
            // A new WarmUpTestFragment is created on each call; it implements
            // WarmUpTestContract.View, which the presenter factory below relies on.
            return new WarmUpTestFragment();
        }

    }

    @Override
    public DubTestPresenter createPresenter(DubTestContract.View view, FZIVideoView videoView, FZLearnPlanModel learnPlanModel, TestQuestionData questionData, DubService dubService, GradeEngine gradeEngine) {
        if (PatchProxy.isSupport(new Object[]{view, videoView, learnPlanModel, questionData, dubService, gradeEngine}, this, changeQuickRedirect, false, 34318, new Class[]{DubTestContract.View.class, FZIVideoView.class, FZLearnPlanModel.class, TestQuestionData.class, DubService.class, GradeEngine.class}, DubTestPresenter.class)) {
            return (DubTestPresenter) PatchProxy.accessDispatch(new Object[]{view, videoView, learnPlanModel, questionData, dubService, gradeEngine}, this, changeQuickRedirect, false, 34318, new Class[]{DubTestContract.View.class, FZIVideoView.class, FZLearnPlanModel.class, TestQuestionData.class, DubService.class, GradeEngine.class}, DubTestPresenter.class);
        } else {
            // The cast succeeds only for a view implementing WarmUpTestContract.View, such as the
            // fragment above; any other view throws ClassCastException.
            return new WarmUpTestPresenter((WarmUpTestContract.View) view, videoView, learnPlanModel, questionData, dubService, gradeEngine);
        }

    }

}
