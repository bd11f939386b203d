/*
 * Fills RankShowActivity's injectable fields when ARouter injects it: two services are looked up
 * by route path and two strings are read from the launching Intent. onCreate calls
 * Router.getInstance().inject(this) before it uses from, categoryId or either service.
 */
package com.fz.module.dub.rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RankShowActivity$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5582, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RankShowActivity substitute = (RankShowActivity) target;
        // The navigation result is cast without a check, so the route must resolve to a
        // TrackService.
        substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mDubDependence = (DubDependence)ARouter.getInstance().build("/dependenceDub/Dub").navigation();
        // A missing extra leaves the field null; a null categoryId matches no tab, so the first
        // tab stays selected.
        substitute.from = substitute.getIntent().getStringExtra("from");
        substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
        
    }
    
}
