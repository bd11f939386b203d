/*
 * Fills PlanCompleteShareActivity's completeShareData field from the launching intent. inject
 * looks up a SerializationService through ARouter and has it parse the string extra named
 * completeShareData into a CompleteShareData. Without such a service the field is left untouched
 * and only an error is logged.
 */
package com.fz.module.wordbook.share;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlanCompleteShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call rather than kept from an earlier one.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlanCompleteShareActivity substitute = (PlanCompleteShareActivity)target;
    if (serializationService != null) {
      substitute.completeShareData = serializationService.parseObject(substitute.getIntent().getStringExtra("completeShareData"), new TypeWrapper<CompleteShareData>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'completeShareData' in class 'PlanCompleteShareActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
