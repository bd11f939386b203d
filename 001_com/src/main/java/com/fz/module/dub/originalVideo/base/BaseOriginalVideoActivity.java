package com.fz.module.dub.originalVideo.base;

import android.os.Bundle;

import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.common.event.EventFinishOriginalVideo;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.service.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts one original-video fragment: the route extras are injected first, the subclass builds the
 * fragment from them, then its presenter. The screen closes when a finish event is posted (leaving
 * teach mode, clearing the dub cache).
 */
public abstract class BaseOriginalVideoActivity extends SingleFragmentActivity<BaseFragment> {

    public abstract BaseOriginalVideoPresenter createPresenter(BaseOriginalVideoFragment fragment,
                                                               DubRepository repository,
                                                               BaseSchedulerProvider schedulerProvider);

    public boolean isPreviewMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Router.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        createPresenter((BaseOriginalVideoFragment) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider());
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFinishOriginalVideo event) {
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
