/*
 * ARouter injector for LearnCompleteActivity. inject copies the launching intent's "routeId"
 * string extra into the activity's package-visible routeId field, and looks up the
 * SerializationService on each call.
 */
package com.fz.module.customlearn.learncomplete;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnCompleteActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3262, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // The target must be a LearnCompleteActivity, or the cast throws ClassCastException. An
        // intent without the extra leaves routeId null.
        LearnCompleteActivity substitute = (LearnCompleteActivity) target;
        substitute.routeId = substitute.getIntent().getStringExtra("routeId");
    }

}
