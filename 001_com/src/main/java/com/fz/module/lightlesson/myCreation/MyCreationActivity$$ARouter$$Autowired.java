/*
 * Copies the launch intent's extras into a MyCreationActivity's autowired fields. The course id,
 * the unread-message flag and the origin string are each read under a key equal to the field's
 * name.
 */
package com.fz.module.lightlesson.myCreation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyCreationActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, the redirected implementation has already
    // handled it, so no field is written here.
    if ( PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10516, new Class[]{Object.class}, Void.TYPE).isSupported ) {
        return;
    } else {
      serializationService = ARouter.getInstance().navigation(SerializationService.class);
      MyCreationActivity substitute = (MyCreationActivity)target;
      substitute.mCourseId = substitute.getIntent().getStringExtra("mCourseId");
      // When this extra is absent, the field keeps its current value, which is false unless it was
      // set earlier, instead of being forced to a default.
      substitute.mUnReadMessage = substitute.getIntent().getBooleanExtra("mUnReadMessage", substitute.mUnReadMessage);
      substitute.mFrom = substitute.getIntent().getStringExtra("mFrom");
    }
  }
}
