/*
 * ARouter injector for FZSmallVideoEditFragment: inject casts the target to that fragment and sets
 * its mTrackService to the service found at the route path "/serviceTrack/track".
 */
package com.fz.ugc.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class FZSmallVideoEditFragment$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // Any target of another type throws ClassCastException here.
        FZSmallVideoEditFragment targetT = (FZSmallVideoEditFragment)target;
        targetT.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
