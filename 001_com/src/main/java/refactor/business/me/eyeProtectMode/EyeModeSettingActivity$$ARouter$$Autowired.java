/*
 * Router injection helper for EyeModeSettingActivity: inject looks up the track service registered
 * at the path /serviceTrack/track and assigns it to the activity's mTrackService field.
 */
package refactor.business.me.eyeProtectMode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EyeModeSettingActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Returns early when a Robust patch takes over this call, so neither field below is set in
        // that case.
        if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 40589, new Class[]{Object.class}, Void.TYPE).isSupported){
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an EyeModeSettingActivity, or this cast throws ClassCastException.
        EyeModeSettingActivity substitute = (EyeModeSettingActivity)target;
        // The path matches the @Autowired name on the field, and the field is package-private so
        // this class in the same package can assign it.
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();

    }
}
