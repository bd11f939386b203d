/*
 * Looks up the mini-video service at its ARouter path and stores it in the given
 * FZPersonHomeActivity's mMiniVideoService field. A Robust patch registered in changeQuickRedirect
 * can take over the whole injection instead.
 */
package refactor.business.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.minivideo.service.MiniVideoService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonHomeActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 39904, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fetched on each call, but only the routed service below is written into the target.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an FZPersonHomeActivity, or this cast throws ClassCastException.
        FZPersonHomeActivity substitute = (FZPersonHomeActivity) target;
        substitute.mMiniVideoService = (MiniVideoService) ARouter.getInstance().build("/serviceMiniVideo/minivideo").navigation();
    }
}
