/*
 * Fills the @Autowired field of NewClassChooseIdentityFragment through ARouter: inject looks up
 * the track service by its route path and stores it on the fragment, so that field stays null
 * until ARouter's inject has run for the fragment.
 */
package refactor.business.schoolClass.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewClassChooseIdentityFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 44874, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // The cast assumes target is that fragment; any other object throws ClassCastException
        // before a field is set.
        NewClassChooseIdentityFragment substitute = (NewClassChooseIdentityFragment)target;
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();

    }
}
