/*
 * Copies VipModuleMoreActivity's route parameters from the launching intent's extras into its
 * fields when inject is called with that activity. A missing string extra leaves its field null.
 */
package com.fz.module.viparea.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipModuleMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipModuleMoreActivity substitute = (VipModuleMoreActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.mVipModuleType = substitute.getIntent().getStringExtra("type");
    // type is marked required, yet a missing value is only logged and injection carries on.
    if (null == substitute.mVipModuleType) {
      Log.e("ARouter::", "The field 'mVipModuleType' is null, in class '" + VipModuleMoreActivity.class.getName() + "!");
    }
    // The field's current value is the default, so a missing index keeps whatever mIndex held,
    // which is zero on a new instance.
    substitute.mIndex = substitute.getIntent().getIntExtra("index", substitute.mIndex);
    substitute.mClassId = substitute.getIntent().getStringExtra("class_id");
    substitute.mCategoryType = substitute.getIntent().getStringExtra("category_type");
    substitute.mNatureId = substitute.getIntent().getStringExtra("nature_id");
    substitute.mJumpFrom = substitute.getIntent().getStringExtra("jump_from");
  }
}
