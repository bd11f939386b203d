/*
 * Fills HomeGuideSelectActivity's mFrom from the "from" string extra of the Intent that launched
 * it, when ARouter injection runs for that activity.
 */
package refactor.business.homeGuide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeGuideSelectActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32932, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject is given any other object.
        HomeGuideSelectActivity homeGuideSelectActivity = (HomeGuideSelectActivity) obj;
        // An absent extra leaves mFrom null, and isGuideMode then reports normal mode.
        homeGuideSelectActivity.mFrom = homeGuideSelectActivity.getIntent().getStringExtra("from");
    }
}
