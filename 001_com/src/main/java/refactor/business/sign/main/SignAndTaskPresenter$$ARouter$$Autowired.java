/*
 * Fills a SignAndTaskPresenter's two service fields from ARouter. inject casts its target to the
 * presenter and assigns mUserService and mTrackService from the routes named on their @Autowired
 * annotations, so it has to run before the presenter uses either service.
 */
package refactor.business.sign.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignAndTaskPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as supported, the whole injection is skipped and both
        // fields keep their previous values.
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 45572, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
            SignAndTaskPresenter signAndTaskPresenter = (SignAndTaskPresenter) target;
            signAndTaskPresenter.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
            signAndTaskPresenter.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        }
    }
}
