/*
 * Activity reached at the route "/dubRoot/singleOriginalVideo" that shows one original video
 * chosen by intent extras. ARouter fills its services and extras, and createFragment and
 * createPresenter then turn them into a SingleOriginalVideoFragment and a
 * SingleOriginalVideoPresenter. Both read these fields, so injection must have happened before
 * either is called. Each method first lets the patch redirect handle the call and returns the
 * patch's result when it does.
 */
package com.fz.module.dub.originalVideo.single;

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

/**
 * 指定单个原文
 */
@Route(path = "/dubRoot/singleOriginalVideo")
public class SingleOriginalVideoActivity extends BaseOriginalVideoActivity {
	public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    @Autowired
    String videoId;
    @Autowired
    boolean isFreeGrade;
    @Autowired
    String activityUrl;
    @Autowired
    int tab;
    @Autowired
    String albumId;

    @Override
    public BaseFragment createFragment() {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5311, new Class[0], BaseFragment.class);
			if (proxyResult.isSupported) {
				return (BaseFragment)proxyResult.result;
			}
			else {
				return newSingleFragment();
			}
    }

    @Override
    public BaseOriginalVideoPresenter createPresenter(BaseOriginalVideoFragment fragment, DubRepository repository, BaseSchedulerProvider provider) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment, repository, provider}, this, changeQuickRedirect, false, 5310, new Class[]{BaseOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class}, BaseOriginalVideoPresenter.class);
			if (proxyResult.isSupported) {
				return (BaseOriginalVideoPresenter)proxyResult.result;
			}
			else {
				// The cast holds for a fragment made by createFragment, which builds a
				// SingleOriginalVideoFragment; any other fragment type throws ClassCastException.
				return buildPresenter((SingleOriginalVideoFragment)fragment, repository, provider);
			}
    }

    public SingleOriginalVideoFragment newSingleFragment() {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5309, new Class[0], SingleOriginalVideoFragment.class);
			if (proxyResult.isSupported) {
				return (SingleOriginalVideoFragment)proxyResult.result;
			}
			else {
				// albumId is not handed to the fragment; it reaches only the presenter, through
				// buildPresenter.
				return SingleOriginalVideoFragment.newInstance(
						videoId,
						isFreeGrade,
						activityUrl, tab);
			}
    }

    /**
     * Builds the presenter from the fragment field and from DataInjection, not from the fragment,
     * repository and provider arguments.
     */
    public SingleOriginalVideoPresenter buildPresenter(SingleOriginalVideoFragment fragment,
													   DubRepository repository, BaseSchedulerProvider provider) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment, repository, provider}, this, changeQuickRedirect, false, 5308, new Class[]{SingleOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class}, SingleOriginalVideoPresenter.class);
			if (proxyResult.isSupported) {
				return (SingleOriginalVideoPresenter)proxyResult.result;
			}
			else {
				// The fragment argument serves as the presenter's view, and the repository and
				// scheduler provider are taken from DataInjection; passing albumId selects the
				// base constructor that also receives the album id.
				return new SingleOriginalVideoPresenter(
						(BaseOriginalVideoContract.View) fragment,
						DataInjection.provideRepository(),
						DataInjection.provideSchedulerProvider(),
						mUserService, mTrackService, mCompatService, videoId, albumId);
			}
    }
}
