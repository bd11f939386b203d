/*
 * Formal test presenter that passes its retry count to the view with each grade. Callers raise
 * that count through addRetryCount, and mRetryCount is inherited state kept with the parent
 * presenter.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.formalTest;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeResult;

import refactor.business.dub.view.FZIVideoView;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;
import refactor.business.learnPlan.model.FZLearnPlanModel;

public class FormalTestTestPresenter extends FormalTestPresenter {

    public FormalTestTestPresenter(DubTestContract.View view, FZIVideoView videoView, FZLearnPlanModel learnPlanModel, TestQuestionData data, DubService dubService) {
        super(view, videoView, learnPlanModel, data, dubService);
    }

    /**
     * After handleResult, the view gets the grade with mRetryCount as its retry index, and
     * downCountFinish then gets the same result.
     */
    @Override
    protected void onGradeResult(GradeResult result) {
        handleResult(result);
        mView.showGradeResult(result, mRetryCount);
        downCountFinish(result);
    }

    /**
     * Raises the index sent with the next grade, so a grade after one call is shown with index 1
     * if the count started at 0.
     */
    public void addRetryCount() {
        mRetryCount++;
    }
}
