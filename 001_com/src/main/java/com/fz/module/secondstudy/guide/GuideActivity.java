/*
 * Hosts the home fragment as a guide screen at route /secondStudy/guide. The route's extras and
 * two services are injected into fields, a grade engine is configured from those services, and a
 * presenter is given the fragment plus a GuideData built from the extras. Scores from the engine
 * flow back through its listener to the fragment's showScore, and activity results are forwarded
 * to the fragment. On destroy the presenter removes the course directory and the engine is stopped
 * and released. initGradeEngine reads the injected services without null checks, so injection must
 * have run before it.
 */
package com.fz.module.secondstudy.guide;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.module.secondstudy.DataInjection;
import com.fz.module.secondstudy.IGradeEngineFactory;
import com.fz.module.secondstudy.home.SecondStudyHomeContract;
import com.fz.module.secondstudy.home.SecondStudyHomeFragment;
import com.fz.module.secondstudy.home.SecondStudyHomePresenter;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.UserService;

@Route(path = "/secondStudy/guide")
public class GuideActivity extends SingleFragmentActivity implements IGradeEngineFactory {

    private static final String TAG = GuideActivity.class.getSimpleName();

    /**
     * The name is the route path the injector looks the service up by, and must match the path
     * used there.
     */
    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Each of these seven fields is filled from the Intent extra with the same key and is null
     * when that extra is missing.
     */
    @Autowired
    String courseId;
    @Autowired
    String audioFileName;
    @Autowired
    String videoFileName;
    @Autowired
    String srtFileName;
    @Autowired
    String coverFileName;
    @Autowired
    String smallCoverFileName;
    @Autowired
    String title;

    private SecondStudyHomePresenter homePresenter;
    private GradeEngine gradeEngine;

    @Override
    public void initViews() {
        super.initViews();

        // onCreate reads these fields after super.onCreate returns, so they must be filled by
        // then.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grade engine needs the injected services, so it is set up after the base onCreate
        // and before the presenter is built.
        initGradeEngine();

        // The cast assumes fragment holds the SecondStudyHomeFragment that createFragment returns.
        homePresenter = new SecondStudyHomePresenter(
                (SecondStudyHomeContract.View) fragment,
                null,
                DataInjection.getSecondStudyRepository(),
                DataInjection.getSchedulerProvider(),
                this, "", "");
        // Argument order is title, then courseId, then the five file names; swapping two String
        // arguments would still compile but misplace the data.
        GuideData guideData = new GuideData(title, courseId, audioFileName, videoFileName, srtFileName, coverFileName, smallCoverFileName);
        homePresenter.setGuideData(guideData);
        fragment.setUserVisibleHint(true);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
        return;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The course directory is removed first; the engine is then stopped before it is
        // destroyed.
        homePresenter.deleteCourseDir();
        if (gradeEngine != null) {
            gradeEngine.stop();
            gradeEngine.destroy();
        }
    }

    @Override
    public BaseFragment createFragment() {
        return createHomeFragment();
    }

    public SecondStudyHomeFragment createHomeFragment() {
        return new SecondStudyHomeFragment();
    }

    /**
     * Builds the config from the constants service's app id, app key and secret key and the user
     * service's uid, with debug off and core type 1, the value SecondStudyCourse.getCoreType gives
     * for non-paragraph scoring. The listener is attached only when init returns true; otherwise
     * the engine is still kept and getGradeEngine still returns it.
     */
    private void initGradeEngine() {
        gradeEngine = GradeEngineFactory.createGradeEngine(2);
        GradeConfig config = new GradeConfig.Builder()
                .setAppId(mAppConstantsService.getGradeAppId())
                .setAppKey(mAppConstantsService.getGradeAppKey())
                .setSecretKey(mAppConstantsService.getGradeSecretKey())
                .setDebug(false)
                .setCoreType(1)
                .setUserId(mUserService.getUid())
                .build();

        if (gradeEngine.init(this, config)) {
            gradeEngine.setResultListener(new GradeEngine.ResultListener() {
                @Override
                public void onResult(GradeResult result, int tag) {
                    // Null results are dropped; a non-null one is logged and shown through the
                    // fragment, and the tag argument is ignored.
                    if (result != null) {
                        FZLogger.info(TAG, result.toString());
                        ((SecondStudyHomeFragment) fragment).showScore(result);
                    }
                }

                @Override
                public void onError(int code, String msg, int tag) {
                    // Errors are only logged; the fragment is not told about them.
                    FZLogger.error(TAG, msg);
                }
            });
        }
    }

    @Override
    public GradeEngine getGradeEngine() {
        // This can be an engine whose init returned false, since the field is set before init is
        // checked.
        return gradeEngine;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the fragment only when one exists.
        if (fragment != null) {
            ((SecondStudyHomeFragment) fragment).onActivityResult(requestCode, resultCode, data);
        }
    }
}
