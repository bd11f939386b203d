/*
 * Fills MyMainCoursePresenter's user service. inject casts the target, fetches the serialization
 * service, and assigns the object found at the ARouter route /serviceUser/user. mUserService is
 * package-private so this same-package class can set it. A patch redirect that reports the call as
 * supported skips the lookup.
 */
package com.fz.module.maincourse.myMainCourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyMainCoursePresenter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12281, new Class[]{Object.class}, Void.TYPE).isSupported) {
    return;
  }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyMainCoursePresenter substitute = (MyMainCoursePresenter)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
