/*
 * Fills the control field of a PrivateMsgControlActivity from its launch intent, reading the int
 * extra named control.
 */
package refactor.business.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrivateMsgControlActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 35827, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a PrivateMsgControlActivity or this cast throws ClassCastException.
        PrivateMsgControlActivity substitute = (PrivateMsgControlActivity)target;
        // Passing the current value as the default means a missing extra leaves control unchanged,
        // which is 0 by default.
        substitute.control = substitute.getIntent().getIntExtra("control", substitute.control);
    }
}
