/*
 * Fills the annotated field of CustomLearnServiceImpl by looking up the user service through
 * ARouter when inject is called with that instance.
 */
package com.fz.module.customlearn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;

public class CustomLearnServiceImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Because of the cast, any target that is not a CustomLearnServiceImpl fails with
    // ClassCastException.
    CustomLearnServiceImpl substitute = (CustomLearnServiceImpl)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
