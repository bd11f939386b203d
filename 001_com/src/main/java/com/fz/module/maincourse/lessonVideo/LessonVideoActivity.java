/*
 * Shows a lesson video in a single fragment, launched through the "/mainCourse/toLessonVideo"
 * route with lesson, course, unit, cover, type and flag values as Intent extras. initViews runs
 * the router injection that fills the @Autowired fields. onCreate then builds a
 * LessonVideoPresenter for the LessonVideoNewFragment from createFragment and passes those values
 * on. While the screen exists, it keeps the display on and switches the compat service's debug
 * mode off, turning it back on in onDestroy. Back presses go to the fragment's confirmExit, and a
 * child activity returning RESULT_OK closes this one.
 */
package com.fz.module.maincourse.lessonVideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 课程视频
 *
 */
@Route(path = "/mainCourse/toLessonVideo")
public class LessonVideoActivity extends SingleFragmentActivity{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each field below is filled from the Intent extra with the same name. The primitive fields
     * keep 0 or false when their extra is absent.
     */
    @Autowired
    String lessonId;
    @Autowired
    String mainCourseId;
    @Autowired
    String unitId;
    @Autowired
    String cover;
    @Autowired
    int type;
    @Autowired
    boolean isSee;
    @Autowired
    boolean isPay;

    /**
     * Resolved by router path rather than from an extra. onCreate and onDestroy call it with no
     * null check, so a service must be registered under this path.
     */
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    @Override
    public BaseFragment createFragment() {
       if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11888, new Class[0], BaseFragment.class)) {
            return (BaseFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11888, new Class[0], BaseFragment.class);
        } else {
            return createLessonVideoFragment();
        }
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11882, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11882, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // Fills the @Autowired fields. onCreate reads them after super.onCreate returns, so they
        // have to be set by then.
        Router.getInstance().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 11887, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, new Integer(resultCode), data}, this, changeQuickRedirect, false, 11887, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that comes back with RESULT_OK closes this screen, whatever the request
        // code.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11886, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11886, new Class[0], Void.TYPE);
            return;
        }

        // super.onBackPressed is never called, so leaving is left to confirmExit, and with no
        // fragment the back press does nothing. The cast relies on the fragment coming from
        // createLessonVideoFragment.
        if (fragment != null){
            ((LessonVideoNewFragment) fragment).confirmExit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11883, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11883, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, 0, 0.0f);

        // Built after super.onCreate so that fragment is available. The fragment must implement
        // LessonVideoContract.View for this cast.
        new LessonVideoPresenter(
                (LessonVideoContract.View) fragment,
                DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(),
                mainCourseId, unitId, lessonId, cover, type, isSee, isPay);

        // Debug mode is off for this screen's lifetime and set back to true in onDestroy, so these
        // two calls must stay paired.
        mCompatService.setDebugMode(false);
        // FLAG_KEEP_SCREEN_ON keeps the display from sleeping while this window is visible, for
        // example during long video playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11884, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11884, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Sets debug mode to true after super.onDestroy, whatever its value was before onCreate
        // turned it off.
        mCompatService.setDebugMode(true);
    }

    public LessonVideoNewFragment createLessonVideoFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11885, new Class[0], LessonVideoNewFragment.class)) {
            return (LessonVideoNewFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11885, new Class[0], LessonVideoNewFragment.class);
        } else {
            return new LessonVideoNewFragment();
        }
    }
}
