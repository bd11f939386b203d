/*
 * Fills FZPraiseFragment's two service fields by looking each one up through ARouter by its route
 * path. The object passed to inject must be a FZPraiseFragment, or the cast throws
 * ClassCastException.
 */
package refactor.business.me.collection.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.service.TrackService;

public class FZPraiseFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZPraiseFragment fragment = (FZPraiseFragment) obj;
        // These paths match the names in the fragment's @Autowired annotations.
        fragment.mMiniVideoService = (MiniVideoService) ARouter.getInstance().build("/serviceMiniVideo/minivideo").navigation();
        fragment.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
