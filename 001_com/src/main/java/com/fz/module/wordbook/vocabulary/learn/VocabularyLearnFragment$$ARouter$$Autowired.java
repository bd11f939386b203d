/*
 * Fills the three service fields of VocabularyLearnFragment by looking each one up through ARouter
 * by its route path and casting the result to the field's type. The fragment reads mUserService,
 * mWordBookDependence and mVideoCacheService afterwards, so each route must resolve to an object
 * of the matching type.
 */
package com.fz.module.wordbook.vocabulary.learn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.fz.module.wordbook.WordBookDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VocabularyLearnFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Robust patch hook: when a loaded patch handles this method, it runs instead and this
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 18244, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VocabularyLearnFragment substitute = (VocabularyLearnFragment) target;
        substitute.mWordBookDependence = (WordBookDependence) ARouter.getInstance().build("/dependenceWordBook/wordbook").navigation();
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
    }
}
