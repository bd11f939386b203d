/*
 * Builds the user-plan variant of the original-video screen by routing the base activity's
 * createFragment and createPresenter hooks to typed helpers. The fragment gets userPlanId as its
 * plan id, and the presenter gets the injected services and videoId. Both depend on the ARouter
 * injection having filled these fields first. Each method first asks Robust's PatchProxy whether a
 * patch replaces it, and returns the patch result if so.
 */
package com.fz.module.dub.originalVideo.single.userPlan;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoActivity;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoFragment;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoPresenter;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoPresenter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * originalVideo video module of activity
 * <p>
 */
@Route(path = "/dubRoot/userPlanOriginalVideo")
public class UserPlanOriginalVideoActivity extends BaseOriginalVideoActivity {
    /**
     * Read by every PatchProxy.proxy call in this class to decide whether a patch replaces the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Injected by path, so each name must match the route its service provider is registered
     * under.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    /**
     * Taken from the "videoId" extra and passed unchanged to the presenter; null if the extra was
     * not sent.
     */
    @Autowired
    String videoId ;

    /**
     * Taken from the "userPlanId" extra; it becomes the fragment's "user_plan_id" argument.
     */
    @Autowired
    String userPlanId;

    /**
     * Builds the shared single-video presenter; only the typed fragment carries anything user-plan
     * specific, so the plan id reaches dubbing through the fragment, not the presenter.
     */
    public SingleOriginalVideoPresenter createUserPlanPresenter(UserPlanOriginalVideoFragment fragment, DubRepository instance, BaseSchedulerProvider provider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, instance, provider}, this,
                changeQuickRedirect, false, 5357,
                new Class[]{UserPlanOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class},
                SingleOriginalVideoPresenter.class);
        // A supported patch short-circuits the method, and its value is returned as is.
        if (result.isSupported) {
            return (SingleOriginalVideoPresenter) result.result;
        }
        return new SingleOriginalVideoPresenter(fragment,
                instance,
                provider,
                mUserService,
                mTrackService,
                mCompatService,
                videoId);
    }

    @Override
    public BaseOriginalVideoPresenter createPresenter(BaseOriginalVideoFragment fragment, DubRepository instance, BaseSchedulerProvider provider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, instance, provider}, this,
                changeQuickRedirect, false, 5359,
                new Class[]{BaseOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class},
                BaseOriginalVideoPresenter.class);
        if (result.isSupported) {
            return (BaseOriginalVideoPresenter) result.result;
        }
        // The fragment passed in must be the one from createFragment; anything other than a
        // UserPlanOriginalVideoFragment throws ClassCastException here.
        return createUserPlanPresenter((UserPlanOriginalVideoFragment) fragment,
                instance,
                provider);
    }

    public UserPlanOriginalVideoFragment createUserPlanFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5358, new Class[0],
                UserPlanOriginalVideoFragment.class);
        if (result.isSupported) {
            return (UserPlanOriginalVideoFragment) result.result;
        }
        // The factory stores the plan id in the fragment's arguments under "user_plan_id".
        return UserPlanOriginalVideoFragment.trackCourseClick(userPlanId);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5360, new Class[0],
                BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createUserPlanFragment();
    }
}
