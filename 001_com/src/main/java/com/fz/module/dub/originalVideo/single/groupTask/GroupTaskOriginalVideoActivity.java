/*
 * Screen for a group task's original video, reached at route /dubRoot/groupTaskOriginalVideo.
 * ARouter fills its group, task and video parameters and three services, and the createFragment
 * and createPresenter overrides then read them. createFragment hands the group id, name, level and
 * task id to a GroupTaskOriginalVideoFragment, while createPresenter builds a
 * SingleOriginalVideoPresenter that gets the video id and the services. Each method first asks
 * PatchProxy whether the call is redirected, and if so it returns that result instead.
 */
package com.fz.module.dub.originalVideo.single.groupTask;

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

@Route(path = "/dubRoot/groupTaskOriginalVideo")
public class GroupTaskOriginalVideoActivity extends BaseOriginalVideoActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Launch parameters are read from Intent extras of the same names. groupId, groupName,
     * groupLevel and taskId travel only to the fragment, and videoId travels only to the
     * presenter.
     */
    @Autowired
    String groupId;
    @Autowired
    String groupName;
    @Autowired
    int groupLevel;
    @Autowired
    String taskId;
    @Autowired
    String videoId;
    /**
     * Services are looked up by these route paths and given to the presenter, not to the fragment.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;


    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5336, new Class[0],
                BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createGroupTaskFragment();
    }

    @Override
    public BaseOriginalVideoPresenter createPresenter(BaseOriginalVideoFragment fragment, DubRepository repository, BaseSchedulerProvider schedulerProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, repository, schedulerProvider}, this,
                changeQuickRedirect, false, 5335,
                new Class[]{BaseOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class},
                BaseOriginalVideoPresenter.class);
        if (result.isSupported) {
            return (BaseOriginalVideoPresenter) result.result;
        }
        // The cast assumes the fragment passed in is a GroupTaskOriginalVideoFragment, which is
        // what createFragment returns; any other type throws ClassCastException.
        return createSinglePresenter((GroupTaskOriginalVideoFragment) fragment, repository, schedulerProvider);
    }

    public GroupTaskOriginalVideoFragment createGroupTaskFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5334, new Class[0],
                GroupTaskOriginalVideoFragment.class);
        if (result.isSupported) {
            return (GroupTaskOriginalVideoFragment) result.result;
        }
        // The group fields are copied into the fragment's arguments here, so they must already be
        // injected, and a null id is passed through as null.
        return GroupTaskOriginalVideoFragment.newInstance(groupId, groupName, groupLevel, taskId);
    }

    public SingleOriginalVideoPresenter createSinglePresenter(GroupTaskOriginalVideoFragment fragment, DubRepository repository, BaseSchedulerProvider schedulerProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, repository, schedulerProvider}, this,
                changeQuickRedirect, false, 5333,
                new Class[]{GroupTaskOriginalVideoFragment.class, DubRepository.class, BaseSchedulerProvider.class},
                SingleOriginalVideoPresenter.class);
        if (result.isSupported) {
            return (SingleOriginalVideoPresenter) result.result;
        }
        // Of the launch data, the presenter gets only videoId, together with the three injected
        // services.
        return new SingleOriginalVideoPresenter(fragment, repository, schedulerProvider, mUserService, mTrackService, mCompatService, videoId);
    }
}
