/*
 * Generated ARouter injector for MyGiftCardActivity: on inject it copies the intent's "index" int
 * extra into the activity's index field.
 */
package com.fz.module.viparea.myGiftCard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyGiftCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyGiftCardActivity substitute = (MyGiftCardActivity)target;
    // When the intent has no "index" extra, the field keeps its current value, which is 0 for a
    // fresh activity.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
