/*
 * Hosts the video question screen as a single fragment reached at the /mainCourse/videoQuestion
 * route. initViews injects the ids that arrive with the route into the fields. onCreate then
 * builds the presenter from the fragment, the shared repository, the scheduler provider and those
 * ids. Back presses do not leave directly: they open a confirmation dialog whose buttons either
 * finish the activity or keep the user on the screen, and each choice is reported to the tracking
 * service.
 */
package com.fz.module.maincourse.videoQuestion;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.MainCourseOverDialog;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/mainCourse/videoQuestion", extras = 1)
public class VideoQuestionActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from intent extras by injection, and null when the caller passed none.
     */
    @Autowired
    String lessonId;
    @Autowired
    String mainCourseId;
    @Autowired
    String unitId;
    /**
     * Resolved through the router by path; every tracking call below uses it.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Fills the autowired fields; the presenter in onCreate and the back-press tracking read
        // them afterwards.
        Router.getInstance().inject(this);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is never called, so the only way to leave through back is the
        // dialog's left button.
        MainCourseOverDialog dialog = new MainCourseOverDialog(this);
        dialog.setContent(getString(R.string.module_maincourse_test_back));
        dialog.setRightButtonText(getString(R.string.module_maincourse_exercise_continue));
        dialog.setShowStars(false);
        dialog.setListener(new MainCourseOverDialog.mainCourseOverListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12446, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The left button exits, and the event records which button was pressed under
                // click_location.
                finish();
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "退出");
                mTrackService.trackEvent("test_sign_out_prompt", hashMap);
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12447, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The right button only records the choice; the activity stays open.
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "继续做题");
                mTrackService.trackEvent("test_sign_out_prompt", hashMap);
            }
        });
        dialog.show();
        // Recorded each time the prompt is shown, whichever button is chosen later.
        mTrackService.track("test_sign_out");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12441, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having set fragment, which must implement
        // VideoQuestionContract.View or the cast throws, and on the ids being injected by then.
        // The presenter instance is not kept here.
        new VideoQuestionPresenter(((VideoQuestionContract.View) fragment), DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), lessonId, mainCourseId, unitId);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12444, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // The fragment comes from createVideoQuestionFragment, so a subclass can change it by
        // overriding that method.
        return createVideoQuestionFragment();
    }

    public VideoQuestionFragment createVideoQuestionFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12442, new Class[0], VideoQuestionFragment.class);
        if (result.isSupported) {
            return (VideoQuestionFragment) result.result;
        }
        return new VideoQuestionFragment();
    }
}
