/*
 * Routed activity for the recommended original-video page. It supplies the recommend fragment and
 * builds a RecommendOriginalVideoPresenter that carries the ARouter-injected user, track and
 * compat services and the videoId passed in the intent.
 */
package com.fz.module.dub.originalVideo.recommend;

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
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

/**
 * @description 原声视频推荐页
 */
@Route(path = "/dubRoot/recommendOriginalVideo")
public class RecommendOriginalVideoActivity extends BaseOriginalVideoActivity {
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Filled from the intent extra named videoId. If that extra is absent, it stays null.
     */
    @Autowired
    String videoId;


    public RecommendOriginalVideoFragment createRecommendFragment() {
        return new RecommendOriginalVideoFragment();
    }

    /**
     * The base class uses this fragment, and createPresenter later casts it back, so the two
     * methods must stay in step.
     */
    @Override
    public BaseFragment createFragment() {
        return createRecommendFragment();
    }

    /**
     * Narrows the base call to the typed overload. A fragment that is not the recommend type fails
     * the cast with ClassCastException.
     */
    @Override
    public BaseOriginalVideoPresenter createPresenter(BaseOriginalVideoFragment fragment, DubRepository dubRepository, BaseSchedulerProvider schedulerProvider) {
        return createPresenter((RecommendOriginalVideoFragment)fragment,dubRepository, schedulerProvider);
    }

    public RecommendOriginalVideoPresenter createPresenter(RecommendOriginalVideoFragment fragment,  DubRepository dubRepository, BaseSchedulerProvider schedulerProvider) {
        // The fragment, repository and scheduler parameters are ignored; the view is fragment and
        // the data sources come from DataInjection. The injected services and videoId must already
        // be set by ARouter before this runs.
        return new RecommendOriginalVideoPresenter((BaseOriginalVideoContract.View) fragment, DataInjection.provideRepository(), DataInjection
                .provideSchedulerProvider(), mUserService,mTrackService,mCompatService, videoId);
    }

}
