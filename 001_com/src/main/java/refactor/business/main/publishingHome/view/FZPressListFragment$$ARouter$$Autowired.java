/*
 * Fills the router-injected field of an FZPressListFragment. inject casts its argument to that
 * fragment, so any other type throws ClassCastException. It then sets mSyncPracticeService to the
 * object ARouter returns for the "/serviceSyncPractice/syncPractice" path and stores ARouter's
 * SerializationService. When Robust's PatchProxy reports a replacement as supported, the whole
 * body is skipped.
 */
package refactor.business.main.publishingHome.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.syncpractice.service.SyncPracticeService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPressListFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 38446, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZPressListFragment fZPressListFragment = (FZPressListFragment) o;
        fZPressListFragment.mSyncPracticeService = (SyncPracticeService) ARouter.getInstance().build("/serviceSyncPractice/syncPractice").navigation();
    }
}
