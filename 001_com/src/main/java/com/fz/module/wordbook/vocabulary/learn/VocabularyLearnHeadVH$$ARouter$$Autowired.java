/*
 * Fills the two routed fields of VocabularyLearnHeadVH when inject is given a holder instance,
 * looking each one up by its route path through ARouter and casting it to the field's type.
 */
package com.fz.module.wordbook.vocabulary.learn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.fz.module.wordbook.WordBookDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VocabularyLearnHeadVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When the PatchProxy call reports isSupported, the method returns early and neither field
        // is set.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 18292, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a VocabularyLearnHeadVH, or this cast throws ClassCastException.
        VocabularyLearnHeadVH vocabularyLearnHeadVH = (VocabularyLearnHeadVH) target;
        vocabularyLearnHeadVH.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        vocabularyLearnHeadVH.mWordBookDependence = (WordBookDependence) ARouter.getInstance().build("/dependenceWordBook/wordbook").navigation();
    }
}
