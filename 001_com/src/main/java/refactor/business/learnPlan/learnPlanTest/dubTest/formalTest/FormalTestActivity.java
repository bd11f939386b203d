/*
 * Formal variant of the dub test screen. It keeps DubTestActivity's flow and overrides only the
 * two factory methods, one for the test fragment and one for the presenter. The two must stay
 * paired, because FormalTestFragment casts whatever presenter it receives to
 * FormalTestContract.Presenter.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.formalTest;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.view.FZIVideoView;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestActivity;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestFragment;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestPresenter;
import refactor.business.learnPlan.model.FZLearnPlanModel;

public class FormalTestActivity extends DubTestActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public DubTestFragment createTestFragment() {
        // A supported patch supplies the fragment instead of the default below.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 34255, new Class[0], DubTestFragment.class);
        if (patchResult.isSupported) {
            return (DubTestFragment) patchResult.result;
        }
        // A new fragment is created on each call.
        return new FormalTestFragment();
    }

    @Override
    public DubTestPresenter createPresenter(DubTestContract.View view, FZIVideoView videoView, FZLearnPlanModel learnPlanModel, TestQuestionData questionData, DubService dubService, GradeEngine gradeEngine) {
        // The six arguments are forwarded unchanged, both to the patch and to the presenter's
        // constructor.
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{view, videoView, learnPlanModel, questionData,
                        dubService, gradeEngine},
                this, changeQuickRedirect, false, 34256,
                new Class[]{DubTestContract.View.class, FZIVideoView.class,
                        FZLearnPlanModel.class, TestQuestionData.class, DubService.class,
                        GradeEngine.class},
                DubTestPresenter.class);
        if (patchResult.isSupported) {
            return (DubTestPresenter) patchResult.result;
        }
        // FormalTestPresenter casts the view to FormalTestContract.View in its constructor, so
        // view must be a FormalTestFragment or another implementer.
        return new FormalTestPresenter(view, videoView, learnPlanModel,
                questionData, dubService, gradeEngine);
    }
}
