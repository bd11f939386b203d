/*
 * Abstract screen that hosts a dubbing test, with a DubTestVideoFragment as the video view and a
 * subclass-supplied DubTestFragment as the test view. onCreate reads TestQuestionData from the
 * intent and creates and initialises a DubService and a GradeEngine. It then finds or adds both
 * fragments and hands everything, with a new FZLearnPlanModel, to the subclass's createPresenter.
 * Back presses and endTest open the finish dialog and pause the video instead of closing the
 * screen. onActivityFinish releases the dub service, destroys the grade engine and unsubscribes
 * the test fragment.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bugtags.library.Bugtags;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.AppException;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.view.FZIVideoView;
import refactor.business.learnPlan.learnPlanTest.FinishTestDialog;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZActivityUtils;
import refactor.common.utils.GradeEngineHelper;

public abstract class DubTestActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DubService dubService;

    private DubTestFragment testFragment;
    private FZIVideoView videoView;
    private GradeEngine gradeEngine;

    /**
     * Subclass hook for the test fragment. It is called only when no fragment is already attached
     * to its container.
     */
    public abstract DubTestFragment createTestFragment();

    /**
     * Receives everything onCreate built. This class does not keep the returned presenter.
     */
    public abstract DubTestPresenter createPresenter(DubTestContract.View view,
                                  FZIVideoView fzIVideoView,
                                  FZLearnPlanModel fzLearnPlanModel,
                                  TestQuestionData testQuestionData,
                                  DubService dubService,
                                  GradeEngine gradeEngine);

    @Override
    public int getStatusBarColor() {
        return 2131100167;
    }

    @Override
    public void onActivityFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onActivityFinish();
        if (this.dubService != null) {
            this.dubService.release();
        }
        // gradeEngine is only created when the intent carries test data, so it may be null when
        // onCreate finished early.
        if (this.gradeEngine != null) {
            this.gradeEngine.destroy();
        }
        if (this.testFragment != null) {
            // The fragment's unSubscribe also cancels its progress animation.
            this.testFragment.unSubscribe();
        }
    }

    public void showFinishDialog(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 34178, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        FinishTestDialog.create(activity);
    }

    public void endTest(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34177, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is shown before the video is paused. The view argument is not read, which is
        // why onBackPressed can pass null.
        showFinishDialog(this.activity);
        this.videoView.pause();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back never calls super.onBackPressed, so pressing it only opens the finish dialog and
        // pauses the video.
        endTest(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34174, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493239);
        initBaseViews();
        // The question data arrives as a Serializable under the "extra" key. Without it, nothing
        // else is created and the screen finishes.
        TestQuestionData testQuestionData = (TestQuestionData) getIntent().getSerializableExtra("extra");
        if (testQuestionData != null) {
            this.dubService = DubService.Factory.getInstance().create();
            this.dubService.init();
            // The engine type comes from the stored dub grading preference.
            this.gradeEngine = GradeEngineHelper.createEngineOfType(this.activity, FZPreferenceHelper.getInstance().getDubGradeType());
            DubTestVideoFragment dubTestVideoFragment = (DubTestVideoFragment) getSupportFragmentManager().findFragmentById(2131298756);
            // A fragment already in the container, as after recreation from saved state, is reused
            // instead of adding a second one.
            if (dubTestVideoFragment == null) {
                dubTestVideoFragment = new DubTestVideoFragment();
                FZActivityUtils.addFragment(getSupportFragmentManager(), dubTestVideoFragment, 2131298756);
            }
            this.testFragment = (DubTestFragment) getSupportFragmentManager().findFragmentById(2131298424);
            if (this.testFragment == null) {
                this.testFragment = createTestFragment();
                FZActivityUtils.addFragment(getSupportFragmentManager(), this.testFragment, 2131298424);
            }
            // The video fragment is kept as videoView so endTest can pause it.
            this.videoView = dubTestVideoFragment;
            createPresenter(this.testFragment, this.videoView, new FZLearnPlanModel(), testQuestionData, this.dubService, this.gradeEngine);
            return;
        }
        Bugtags.sendException(new AppException("testQuestionData为null"));
        finish();
    }
}
