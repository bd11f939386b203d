/*
 * Fills the activity's publishId and gradeId from the intent's string extras with those same names
 * when router injection runs on it; a missing extra leaves its field null.
 */
package com.fz.module.syncpractice.addTextbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddTextbookActivity$$ARouter$$Autowired implements ISyringe {
  
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTextbookActivity substitute = (AddTextbookActivity)target;
    substitute.publishId = substitute.getIntent().getStringExtra("publishId");
    substitute.gradeId = substitute.getIntent().getStringExtra("gradeId");
    
  }
}
