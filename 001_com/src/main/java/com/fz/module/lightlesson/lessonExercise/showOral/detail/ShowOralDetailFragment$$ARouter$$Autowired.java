/*
 * Injects the fragment's router-annotated field. inject first asks PatchProxy whether to take over
 * the call. Otherwise it fetches a SerializationService and the VideoCacheService at
 * "/serviceHttpCache/httpCache", then stores the service in the fragment's mVideoCacheService.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowOralDetailFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If PatchProxy reports the call as supported, nothing is fetched and the field stays as it
    // was.
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10090, new Class[]{Object.class}, Void.TYPE).isSupported){
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ShowOralDetailFragment, or this cast throws ClassCastException.
    ShowOralDetailFragment substitute = (ShowOralDetailFragment)target;
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
