/*
 * Screen for an original video inside a match, reached at /dubRoot/matchOriginalVideo. ARouter
 * injects matchId, matchSelfGroupId, the video id and three services. createFragment passes the
 * two match values to a MatchOriginalVideoFragment, and createPresenter builds a
 * SingleOriginalVideoPresenter with the video id and the services. Each method returns the
 * PatchProxy result when changeQuickRedirect redirects the call.
 */
package com.fz.module.dub.originalVideo.single.match;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoActivity;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoFragment;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoPresenter;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoPresenter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/dubRoot/matchOriginalVideo")
public class MatchOriginalVideoActivity extends BaseOriginalVideoActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Launch parameters come from Intent extras of the same names; matchId and matchSelfGroupId go
     * to the fragment, and videoId goes to the presenter.
     */
    @Autowired
    String matchId;
    @Autowired
    String matchSelfGroupId;
    @Autowired
    String videoId;
    /**
     * Services are resolved by route path and passed on to the presenter.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;


    @Override
    public BaseFragment createFragment() {
        // If changeQuickRedirect redirects this call, PatchProxy returns isSupported with the
        // value to use, and the normal path is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5344, new Class[0],
                BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createMatchFragment();
    }

    @Override
    public BaseOriginalVideoPresenter createPresenter(BaseOriginalVideoFragment fragment, DubRepository repository, BaseSchedulerProvider schedulerProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, repository, schedulerProvider}, this,
                changeQuickRedirect, false, 5343,
                new Class[]{BaseOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class},
                BaseOriginalVideoPresenter.class);
        if (result.isSupported) {
            return (BaseOriginalVideoPresenter) result.result;
        }
        // The cast assumes the fragment passed in came from createFragment; any other type throws
        // ClassCastException.
        return createSinglePresenter((MatchOriginalVideoFragment) fragment, repository, schedulerProvider);
    }

    public MatchOriginalVideoFragment createMatchFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5342, new Class[0],
                MatchOriginalVideoFragment.class);
        if (result.isSupported) {
            return (MatchOriginalVideoFragment) result.result;
        }
        // Reads matchId and matchSelfGroupId, so injection has to have happened first, and nulls
        // are passed through into the arguments.
        return MatchOriginalVideoFragment.newInstance(matchId, matchSelfGroupId);
    }

    /**
     * Builds the presenter from the fragment, the injected services and videoId, and a null
     * videoId is passed on unchanged.
     */
    public SingleOriginalVideoPresenter createSinglePresenter(MatchOriginalVideoFragment fragment, DubRepository repository, BaseSchedulerProvider schedulerProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, repository, schedulerProvider}, this,
                changeQuickRedirect, false, 5341,
                new Class[]{MatchOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class},
                SingleOriginalVideoPresenter.class);
        if (result.isSupported) {
            return (SingleOriginalVideoPresenter) result.result;
        }
        // Uses the activity's own fragment and freshly injected data sources instead of the arguments.
        return new SingleOriginalVideoPresenter((BaseOriginalVideoContract.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(),
                mUserService, mTrackService, mCompatService, videoId);
    }
}
