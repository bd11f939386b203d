/*
 * The presenter for the class exercise task screen. It behaves like SingleOriginalVideoPresenter
 * except that free playback follows the course detail's textbook-free flag. Its constructor is
 * package-private, so only code in this package, such as the activity, can build it.
 */
package com.fz.module.dub.originalVideo.single.classExerciseTask;

import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoPresenter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

public class ClassExerciseTaskOriginalVideoPresenter extends SingleOriginalVideoPresenter {

    ClassExerciseTaskOriginalVideoPresenter(BaseOriginalVideoContract.View view, DubRepository repository,
                                            BaseSchedulerProvider schedulerProvider, UserService userService,
                                            TrackService trackService, CompatService compatService, String videoId) {
        super(view, repository, schedulerProvider, userService, trackService, compatService, videoId);
    }

    /**
     * courseDetail is inherited, so this result depends on the superclass having set it before the
     * call.
     */
    @Override
    public boolean canPlayFree() {
        return courseDetail.isTextbookFree();
    }
}
