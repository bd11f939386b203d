/*
 * Hosts the class task original-video screen opened by its route path. The injector fills the
 * three services and four launch values. createFragment passes videoId, classId, taskId and
 * isFreeGrade to a ClassTaskOriginalVideoFragment. createPresenter builds a
 * SingleOriginalVideoPresenter with the services and videoId, so this screen does not get the
 * textbook-free canPlayFree override used by the exercise task screen.
 */
package com.fz.module.dub.originalVideo.single.classTask;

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

@Route(path = "/dubRoot/classTaskOriginalVideo")
public class ClassTaskOriginalVideoActivity extends BaseOriginalVideoActivity {

    /**
     * The field names and route paths here must stay in step with what the injector assigns.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    @Override
    public BaseFragment createFragment() {
        // Arguments follow newInstance's order: videoId, classId, taskId, isFreeGrade.
        return ClassTaskOriginalVideoFragment.newInstance(videoId,classId,taskId,isFreeGrade);
    }

    @Override
    public BaseOriginalVideoPresenter createPresenter(BaseOriginalVideoFragment fragment, DubRepository dubRepository,
                                                      BaseSchedulerProvider schedulerProvider) {
        // Uses the plain SingleOriginalVideoPresenter and casts fragment, not the parameter. The
        // repository and scheduler arguments are ignored.
        return new SingleOriginalVideoPresenter((BaseOriginalVideoContract.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), mUserService, mTrackService, mCompatService, videoId);
    }

    /**
     * These fields come from intent extras with matching names, for example "taskId".
     */
    @Autowired
    String videoId;
    @Autowired
    String classId;
    @Autowired
    String taskId;
    /**
     * isFreeGrade is false when the extra is missing.
     */
    @Autowired
    boolean isFreeGrade;

}
