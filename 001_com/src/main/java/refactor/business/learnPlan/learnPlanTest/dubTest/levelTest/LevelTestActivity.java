/*
 * Supplies the level-test variant of the dub test screen. The base activity calls the two factory
 * methods to get a LevelTestFragment and a LevelTestPresenter, built from the view, video view,
 * model, question data, dub service and grade engine it passes in. The added behaviour is
 * analytics only: one event on creation and one event for each of the three callbacks of the
 * finish-test dialog. Each method first asks PatchProxy whether a replacement registered in
 * changeQuickRedirect handles the call; if it does, that result is used and the body below is
 * skipped.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.levelTest;

import android.app.Activity;
import android.os.Bundle;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.view.FZIVideoView;
import refactor.business.learnPlan.learnPlanTest.FinishTestDialog;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestActivity;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestFragment;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestPresenter;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class LevelTestActivity extends DubTestActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public DubTestFragment createTestFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34275, new Class[0], DubTestFragment.class);
        // A fresh fragment is returned on each call unless the proxied result is supported, in
        // which case that result replaces it.
        return proxy.isSupported ? (DubTestFragment) proxy.result : new LevelTestFragment();
    }

    @Override
    public DubTestPresenter createPresenter(DubTestContract.View view, FZIVideoView videoView, FZLearnPlanModel learnPlanModel, TestQuestionData questionData, DubService dubService, GradeEngine gradeEngine) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, videoView, learnPlanModel, questionData, dubService, gradeEngine}, this, changeQuickRedirect, false, 34276, new Class[]{DubTestContract.View.class, FZIVideoView.class, FZLearnPlanModel.class, TestQuestionData.class, DubService.class, GradeEngine.class}, DubTestPresenter.class);
        // Keep this paired with createTestFragment: LevelTestFragment.setPresenter casts whatever
        // presenter it receives to LevelTestContract.Presenter, so the two factories are changed
        // together.
        return proxy.isSupported ? (DubTestPresenter) proxy.result : new LevelTestPresenter(view, videoView, learnPlanModel, questionData, dubService, gradeEngine);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34274, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The start event is sent after super.onCreate, so it fires only when base setup has
        // returned without throwing.
        FZSensorsTrack.trackEvent("expiration_reminder_start");
    }

    @Override
    public void showFinishDialog(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 34277, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the base dialog behaviour; each listener callback here only records an
        // analytics event and does not itself close the screen or resume the test.
        FinishTestDialog.createWithListener(activity, new FinishTestDialog.FinishTestListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onContinue() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34280, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZSensorsTrack.trackEvent("expiration_reminder_continue_testing");
            }

            @Override
            public void onShow() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34278, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZSensorsTrack.trackEvent("expiration_reminder_sign_out");
            }

            @Override
            public void onExit() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34279, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZSensorsTrack.trackEvent("expiration_reminder_termination");
            }
        });
    }
}
