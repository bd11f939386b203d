/*
 * Fills the activity's testCompleteShareData field from its launch intent. inject looks up a
 * SerializationService through ARouter, reads the string extra keyed testCompleteShareData and
 * parses it into a TestCompleteShareData. When the lookup yields null, it only logs an error and
 * the field keeps its previous value.
 */
package com.fz.module.wordbook.test.share;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestCompleteShareActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // A PatchProxy result marked as supported replaces this whole body, so nothing below runs in
    // that case.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 18116, new Class[]{Object.class}, Void.TYPE).isSupported)
      return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TestCompleteShareActivity; any other object fails this cast.
    TestCompleteShareActivity substitute = (TestCompleteShareActivity)target;
    if (serializationService != null) {
      substitute.testCompleteShareData = serializationService.parseObject(substitute.getIntent().getStringExtra("testCompleteShareData"), new TypeWrapper<TestCompleteShareData>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'testCompleteShareData' in class 'TestCompleteShareActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
