/*
 * Injects the @Autowired field of a WordCapsuleDialog: inject casts the target and fills
 * mVideoCacheService with the object ARouter returns for the "/serviceHttpCache/httpCache" path.
 */
package com.fz.module.customlearn.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordCapsuleDialog$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, it has handled the call and the injection
    // below is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3946, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordCapsuleDialog substitute = (WordCapsuleDialog)target;
    // The cast throws ClassCastException if the route yields another type, while a null result
    // leaves the field null.
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
