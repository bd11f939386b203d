/*
 * Fills the router-injected fields of a VocabularyLearnVideoVH. inject first asks PatchProxy
 * whether to redirect the call, and returns if so. Otherwise it looks up the SerializationService,
 * casts the target to the holder and assigns its mDependence and mUserService from ARouter
 * navigation on their route paths.
 */
package com.fz.module.wordbook.vocabulary.learn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.fz.module.wordbook.WordBookDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VocabularyLearnVideoVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 18316,
        new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException unless target is a VocabularyLearnVideoVH, so callers
    // must pass the holder itself.
    VocabularyLearnVideoVH substitute = (VocabularyLearnVideoVH)target;
    substitute.mDependence = (WordBookDependence) ARouter.getInstance().build("/dependenceWordBook/wordbook").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
