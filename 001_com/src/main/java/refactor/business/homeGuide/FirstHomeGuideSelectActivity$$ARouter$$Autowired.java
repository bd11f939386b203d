/*
 * Fills mFrom on FirstHomeGuideSelectActivity from its launching intent when ARouter injects that
 * activity. It also fetches the serialization service from ARouter first.
 */
package refactor.business.homeGuide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FirstHomeGuideSelectActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 32846, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        FirstHomeGuideSelectActivity substitute = (FirstHomeGuideSelectActivity) target;
        // A missing "from" extra leaves mFrom null, which isFromGuide treats as not coming from
        // the guide.
        substitute.mFrom = substitute.getIntent().getStringExtra("from");
    }
}
