/*
 * Fills BookManageFragment's @Autowired field for the router. inject receives the fragment as a
 * plain Object, casts it, and sets mSyncPracticeService to the object returned by navigating to
 * /serviceSyncPractice/syncPractice. The cast throws ClassCastException for anything that is not a
 * BookManageFragment.
 */
package com.fz.module.syncpractice.bookManager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.syncpractice.service.SyncPracticeService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookManageFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 14447, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BookManageFragment bookManageFragment = (BookManageFragment) obj;
        // The direct assignment works because mSyncPracticeService is package-private and this
        // class sits in the same package.
        bookManageFragment.mSyncPracticeService = (SyncPracticeService) ARouter.getInstance().build("/serviceSyncPractice/syncPractice").navigation();
    }
}
