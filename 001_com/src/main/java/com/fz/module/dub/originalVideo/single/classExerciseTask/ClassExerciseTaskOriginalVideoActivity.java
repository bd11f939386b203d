/*
 * Hosts the class exercise task original-video screen opened by its route path. The ARouter
 * injector fills the three service fields and seven launch values. createFragment hands the launch
 * values to a ClassExerciseTaskOriginalVideoFragment. createPresenter gives the services and
 * videoId to a ClassExerciseTaskOriginalVideoPresenter. Both factories read these fields directly,
 * so they get null or false unless injection has already run.
 */
package com.fz.module.dub.originalVideo.single.classExerciseTask;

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

@Route(path = "/dubRoot/classExerciseTaskOriginalVideo")
public class ClassExerciseTaskOriginalVideoActivity extends BaseOriginalVideoActivity {

    /**
     * The fields are package-visible because the injector in this package assigns them directly;
     * making them private would break that.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    @Override
    public BaseFragment createFragment() {
        // The argument order (taskId before grade, courseIdList before the two booleans) must
        // match newInstance's parameter order. Swapping two String arguments would still compile
        // but would send the wrong values.
        return ClassExerciseTaskOriginalVideoFragment.newInstance(videoId, classId, taskId, grade, courseIdList, isFreeGrade, isHaveWordExercise);
    }

    @Override
    public BaseOriginalVideoPresenter createPresenter(BaseOriginalVideoFragment fragment, DubRepository dubRepository,
                                                      BaseSchedulerProvider schedulerProvider) {
        // Casts fragment, not the fragment parameter, and builds its own repository and
        // scheduler, ignoring the ones it was given. fragment must already hold a
        // BaseOriginalVideoContract.View.
        return new ClassExerciseTaskOriginalVideoPresenter((BaseOriginalVideoContract.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), mUserService, mTrackService, mCompatService, videoId);
    }

    /**
     * Each of these fields is read from the intent extra with the same name, for example
     * "classId".
     */
    @Autowired
    String videoId;
    @Autowired
    String classId;
    @Autowired
    String courseIdList;
    @Autowired
    String taskId;
    @Autowired
    String grade;
    /**
     * Both booleans stay false when their extra is missing.
     */
    @Autowired
    boolean isHaveWordExercise;
    @Autowired
    boolean isFreeGrade;


}
