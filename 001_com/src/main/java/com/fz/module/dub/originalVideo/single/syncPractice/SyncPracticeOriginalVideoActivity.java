/*
 * Builds the sync-practice variant of the original-video screen by routing the base activity's
 * createFragment and createPresenter hooks to typed helpers. The fragment gets syncPracticePartId
 * as its part id, and the presenter gets the injected services and videoId. Both therefore depend
 * on the ARouter injection having filled these fields first. Each method first asks Robust's
 * PatchProxy whether a patch replaces it, and returns the patch result if so.
 */
package com.fz.module.dub.originalVideo.single.syncPractice;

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
@Route(path = "/dubRoot/syncPracticeVideo")
public class SyncPracticeOriginalVideoActivity extends BaseOriginalVideoActivity {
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
     * Taken from the "syncPracticePartId" extra; it becomes the fragment's "part_id" argument.
     */
    @Autowired
    String syncPracticePartId;

    /**
     * Builds the shared single-video presenter; only the typed fragment carries anything
     * sync-practice specific, so the part id reaches dubbing through the fragment, not the
     * presenter.
     */
    public SingleOriginalVideoPresenter createSyncPracticePresenter(SyncPracticeOriginalVideoFragment fragment, DubRepository instance, BaseSchedulerProvider provider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, instance, provider}, this,
                changeQuickRedirect, false, 5349,
                new Class[]{SyncPracticeOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class},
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
                changeQuickRedirect, false, 5351,
                new Class[]{BaseOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class},
                BaseOriginalVideoPresenter.class);
        if (result.isSupported) {
            return (BaseOriginalVideoPresenter) result.result;
        }
        // The fragment passed in must be the one from createFragment; anything other than a
        // SyncPracticeOriginalVideoFragment throws ClassCastException here.
        return createSyncPracticePresenter((SyncPracticeOriginalVideoFragment) fragment,
                instance,
                provider);
    }

    public SyncPracticeOriginalVideoFragment createSyncPracticeFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5350, new Class[0],
                SyncPracticeOriginalVideoFragment.class);
        if (result.isSupported) {
            return (SyncPracticeOriginalVideoFragment) result.result;
        }
        // The factory stores the part id in the fragment's arguments under "part_id".
        return SyncPracticeOriginalVideoFragment.trackCourseClick(syncPracticePartId);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5352, new Class[0],
                BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createSyncPracticeFragment();
    }
}
