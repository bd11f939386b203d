/*
 * Runs the warm-up part of the dub test over the question data's warm-up courses. It scores
 * nothing, offers no retries, and collects no grades. When a course completes, it asks the view to
 * show the warm-up panel instead of advancing; the panel's continue button calls nextCourse. A
 * missing recording permission leads the view to the settings dialog.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.warmUpTest;

import com.fz.lib.dub.DubService;
import com.fz.lib.dub.NoRecordPermissionException;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.dub.view.FZIVideoView;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestPresenter;
import refactor.business.learnPlan.model.FZLearnPlanModel;

public class WarmUpTestPresenter extends DubTestPresenter implements WarmUpTestContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private WarmUpTestContract.View warmUpView;

    public WarmUpTestPresenter(WarmUpTestContract.View view, FZIVideoView videoView, FZLearnPlanModel learnPlanModel, TestQuestionData questionData, DubService dubService, GradeEngine gradeEngine) {
        super(view, videoView, learnPlanModel, questionData, dubService, gradeEngine);
        warmUpView = view;
    }

    @Override
    public void onTestCompleted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34328, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34328, new Class[0], Void.TYPE);
            return;
        }
        // The presenter does not advance itself; the next course starts only when the user taps
        // continue in the panel.
        warmUpView.showWarmUpLayout();
    }

    /**
     * Warm-up grades are dropped, so nothing from this test is kept or submitted.
     */
    @Override
    public void adjustGrade(GradeResult result) {

    }

    @Override
    public boolean hasRetryLeft(int remainingCount) {
        // Retries are never offered during the warm-up.
        return false;
    }

    @Override
    public List<TestQuestionData.TestCourse> createCourseList() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34326, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34326, new Class[0], List.class);
        } else {
            // Only the warm-up courses are used, not the main question courses.
            return questionData.getWarmUpCourses();
        }

    }

    @Override
    public void onRecordError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 34327, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 34327, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Only a missing recording permission gets a response; any other recording error is
        // ignored here.
        if (error instanceof NoRecordPermissionException) {
            warmUpView.showProblemDialog();
        }

    }
}
