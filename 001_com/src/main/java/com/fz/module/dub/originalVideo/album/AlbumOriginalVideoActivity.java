/*
 * Serves the album route: the router opens this activity with a video id and an album id, and the
 * base activity asks it for its fragment and presenter through createFragment and createPresenter.
 * Both hooks hand off to album-specific factories, which build an AlbumOriginalVideoFragment and
 * an AlbumOriginalVideoPresenter. The presenter is wired to that fragment, the injected user,
 * tracking and compat services, and both ids. Each method first lets a Robust patch proxy supply
 * the result, and its own body runs only when no patch handles the call.
 */
package com.fz.module.dub.originalVideo.album;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/dubRoot/albumOriginalVideo")
public class AlbumOriginalVideoActivity extends BaseOriginalVideoActivity {
    /**
     * Robust patch hook shared by the methods below; while it holds no patch, PatchProxy.proxy
     * reports the call as unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ARouter injection from the route extra of the same name and handed to the
     * presenter unchanged, together with albumId.
     */
    @Autowired String videoId;
    @Autowired String albumId;
    /**
     * ARouter resolves these services from the given provider paths, and they reach the presenter
     * as they are, so a null here arrives there as null.
     */
    @Autowired(name = "/serviceUser/user") UserService mUserService;
    @Autowired(name = "/serviceTrack/track") TrackService mTrackService;
    @Autowired(name = "/serviceCompat/compat") CompatService mCompatService;

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4949, new Class[0], BaseFragment.class);
        if (patchProxyResult.isSupported) {
            return (BaseFragment) patchProxyResult.result;
        }
        return createAlbumFragment();
    }

    @Override
    public BaseOriginalVideoPresenter createPresenter(BaseOriginalVideoFragment baseOriginalVideoFragment, DubRepository dubRepository, BaseSchedulerProvider baseSchedulerProvider) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{baseOriginalVideoFragment, dubRepository, baseSchedulerProvider}, this, changeQuickRedirect, false, 4948, new Class[]{BaseOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class}, BaseOriginalVideoPresenter.class);
        if (patchProxyResult.isSupported) {
            return (BaseOriginalVideoPresenter) patchProxyResult.result;
        }
        // The cast holds only because createFragment yields an AlbumOriginalVideoFragment; a base
        // fragment of any other type would throw ClassCastException here.
        return createAlbumPresenter((AlbumOriginalVideoFragment) baseOriginalVideoFragment, dubRepository, baseSchedulerProvider);
    }

    public AlbumOriginalVideoFragment createAlbumFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4947, new Class[0], AlbumOriginalVideoFragment.class);
        if (patchProxyResult.isSupported) {
            return (AlbumOriginalVideoFragment) patchProxyResult.result;
        }
        return new AlbumOriginalVideoFragment();
    }

    public AlbumOriginalVideoPresenter createAlbumPresenter(AlbumOriginalVideoFragment albumOriginalVideoFragment, DubRepository dubRepository, BaseSchedulerProvider baseSchedulerProvider) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{albumOriginalVideoFragment, dubRepository, baseSchedulerProvider}, this, changeQuickRedirect, false, 4946, new Class[]{AlbumOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class}, AlbumOriginalVideoPresenter.class);
        if (patchProxyResult.isSupported) {
            return (AlbumOriginalVideoPresenter) patchProxyResult.result;
        }
        // Wires the presenter to the activity's fragment cast to the view contract, the repository
        // and scheduler from DataInjection, the three injected services and both route ids.
        return new AlbumOriginalVideoPresenter((BaseOriginalVideoContract.View) this.fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), mUserService, mTrackService, mCompatService, videoId, albumId);
    }
}
