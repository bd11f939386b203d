/*
 * Sets the from field of a TextBookMainActivity to the "from" string extra of its launching intent
 * when inject is called with that activity. The target must be that activity type, or the cast
 * fails.
 */
package com.fz.module.syncpractice.bookMain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TextBookMainActivity$$ARouter$$Autowired implements ISyringe {
    
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
   
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TextBookMainActivity substitute = (TextBookMainActivity)target;
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
