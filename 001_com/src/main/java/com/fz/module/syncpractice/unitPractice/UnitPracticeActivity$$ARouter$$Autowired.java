/*
 * ARouter injector for UnitPracticeActivity: when inject is given the activity, it copies four
 * string extras from the activity's Intent into its same-named fields, casting the target to that
 * class.
 */
package com.fz.module.syncpractice.unitPractice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnitPracticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnitPracticeActivity substitute = (UnitPracticeActivity)target;
    // Each extra key matches the field name exactly; an extra that is absent from the Intent
    // leaves its field null.
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.bookTitle = substitute.getIntent().getStringExtra("bookTitle");
    substitute.unitId = substitute.getIntent().getStringExtra("unitId");
    substitute.unitTitle = substitute.getIntent().getStringExtra("unitTitle");
  }
}
