/*
 * Presenter for a single original video that adds nothing to the base presenter except its
 * constructors. Both constructors pass the view, repository, scheduler provider, user and track
 * services and videoId to the base, and the second also passes albumId.
 */
package com.fz.module.dub.originalVideo.single;

import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoPresenter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

/**
 * 指定单个原文
 */

public class SingleOriginalVideoPresenter extends BaseOriginalVideoPresenter {

    public SingleOriginalVideoPresenter(BaseOriginalVideoContract.View view,
                                        DubRepository repository, BaseSchedulerProvider schedulerProvider, UserService userService,
                                        TrackService trackService, CompatService compatService, String videoId) {
        super(view, repository, schedulerProvider, userService, trackService, videoId);
    }

    /**
     * SingleOriginalVideoActivity.buildPresenter uses this constructor, with albumId taken from
     * the launch intent, so it may be null.
     */
    public SingleOriginalVideoPresenter(BaseOriginalVideoContract.View view,
                                        DubRepository repository, BaseSchedulerProvider schedulerProvider, UserService userService,
                                        TrackService trackService, CompatService compatService, String videoId, String albumId) {
        super(view, repository, schedulerProvider, userService, trackService, videoId, albumId);
    }
}
