/*
 * Fills the @Autowired track service of a CooperationActivity through ARouter. inject first looks
 * up a SerializationService, then casts its argument and assigns mTrackService from the
 * "/serviceTrack/track" route.
 */
package refactor.business.main.home.cooperation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CooperationActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // When a Robust patch reports the call as supported, the patch handles it and nothing
        // below runs.
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 36653, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
            // The argument must be a CooperationActivity; any other object makes this cast throw
            // ClassCastException.
            CooperationActivity cooperationActivity = (CooperationActivity) obj;
            cooperationActivity.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        }
    }
}
