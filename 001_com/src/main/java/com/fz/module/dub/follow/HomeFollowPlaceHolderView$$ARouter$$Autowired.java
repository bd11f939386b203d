/*
 * Fills the two route-named service fields of a HomeFollowPlaceHolderView: the user service from
 * "/serviceUser/user" and the dub dependence from "/dependenceDub/Dub". Each is looked up with
 * ARouter navigation and cast to its interface. The view's constructor triggers this through
 * ARouter.getInstance().inject.
 */
package com.fz.module.dub.follow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeFollowPlaceHolderView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
    public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 4799, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeFollowPlaceHolderView substitute = (HomeFollowPlaceHolderView)target;
    // The cast fails with ClassCastException if the route resolves to an object of another type.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
  }
}
