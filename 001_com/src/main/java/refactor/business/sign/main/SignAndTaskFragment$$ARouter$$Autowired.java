/*
 * Fills SignAndTaskFragment's tracking and dubbing service fields from the ARouter routes
 * "/serviceTrack/track" and "/serviceDub/dub", and also fetches the router's SerializationService.
 */
package refactor.business.sign.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignAndTaskFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust patch supports this method, the patched code runs instead and none of the
        // assignments below happen.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 45516, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a SignAndTaskFragment, or this cast throws ClassCastException.
        SignAndTaskFragment substitute = (SignAndTaskFragment)target;
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
    }
}
