/*
 * Fills VipCenterFromTextbookActivity's from field with the intent's "from" string extra when
 * ARouter injects it, or null if that extra is absent. When a Robust patch is installed and
 * supports the call, it replaces this body.
 */
package com.fz.module.viparea.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCenterFromTextbookActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 16307, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        VipCenterFromTextbookActivity vipCenterFromTextbookActivity = (VipCenterFromTextbookActivity) obj;
        // This value later becomes the jump_from of the VIP center launch.
        vipCenterFromTextbookActivity.from = vipCenterFromTextbookActivity.getIntent().getStringExtra("from");
    }
}
