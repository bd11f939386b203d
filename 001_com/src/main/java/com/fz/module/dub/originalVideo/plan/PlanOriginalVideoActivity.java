/*
 * Hosts the plan preview of an original video. createJump builds the launch intent whose extras
 * the generated injector reads back into the routed fields. createFragment and the base-typed
 * createPresenter override return the plan-specific fragment and presenter, and isPreviewMode
 * fixes the screen in preview mode. The presenter receives the injected ids and service handles.
 */
package com.fz.module.dub.originalVideo.plan;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoActivity;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoFragment;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoPresenter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.utils.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PlanOriginalVideoActivity extends BaseOriginalVideoActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired
    String videoId;

    /**
     * Required only in the sense that the injector logs an error when the extra is missing.
     */
    @Autowired(required = true)
    String planId;

    @Autowired
    String albumId;

    /**
     * The annotation name is the route path the injector builds to look up this service.
     */
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * The extra keys must match the ones the injector reads. The parameter order is planId,
     * albumId, videoId, which differs from the fragment factory's videoId, planId order.
     */
    public static OriginJump createJump(Context context, String planId, String albumId, String videoId) {
        // The static form of the patch check passes a null target and true for the static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, planId, albumId, videoId}, null, changeQuickRedirect, true, 5249, new Class[]{Context.class, String.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, PlanOriginalVideoActivity.class)
                .putExtra("planId", planId)
                .putExtra("albumId", albumId)
                .putExtra("videoId", videoId);
    }

    /**
     * freeGrade is always false, activityUrl is null and the scroll mode is 0. As a result, the
     * fragment's free-grade flag in startDubbing is always false for fragments built here.
     */
    public PlanOriginalVideoFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5251, new Class[0], PlanOriginalVideoFragment.class);
        if (result.isSupported) {
            return (PlanOriginalVideoFragment) result.result;
        }
        return PlanOriginalVideoFragment.newInstance(videoId, planId, false, null, 0);
    }

    /**
     * Always true, so this activity reports preview mode to its base class.
     */
    @Override
    public boolean isPreviewMode() {
        return true;
    }

    /**
     * videoId fills the presenter's courseId slot, so the presenter loads the course whose id is
     * this videoId.
     */
    public PlanOriginalVideoPresenter createPresenter(PlanOriginalVideoFragment fragment,
                                                      DubRepository repository,
                                                      BaseSchedulerProvider schedulerProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, repository, schedulerProvider}, this, changeQuickRedirect, false, 5250, new Class[]{PlanOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class}, PlanOriginalVideoPresenter.class);
        if (result.isSupported) {
            return (PlanOriginalVideoPresenter) result.result;
        }
        // The fragment, repository and scheduler arguments are ignored here. The presenter gets
        // fragment and fresh DataInjection instances. albumId goes only to the presenter, not to
        // the fragment.
        return new PlanOriginalVideoPresenter((BaseOriginalVideoContract.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(),
                mUserService, mTrackService, mCompatService, videoId, albumId);
    }

    /**
     * Delegates to newFragment, so the fragment is always a PlanOriginalVideoFragment, which the
     * base-typed createPresenter cast relies on.
     */
    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5253, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return newFragment();
    }

    /**
     * Narrows the fragment with a cast and dispatches to the typed overload. Passing any other
     * fragment type throws ClassCastException.
     */
    @Override
    public BaseOriginalVideoPresenter createPresenter(BaseOriginalVideoFragment fragment,
                                                      DubRepository repository,
                                                      BaseSchedulerProvider schedulerProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, repository, schedulerProvider}, this, changeQuickRedirect, false, 5252, new Class[]{BaseOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class}, BaseOriginalVideoPresenter.class);
        if (result.isSupported) {
            return (BaseOriginalVideoPresenter) result.result;
        }
        return createPresenter((PlanOriginalVideoFragment) fragment, repository,
                schedulerProvider);
    }
}
