/*
 * Copies the launching intent's "bookId" and "from" string extras into the matching fields of the
 * PracticeDetailActivity it is given, unless a patch handles the call first. A missing extra
 * leaves its field null. The target must be a PracticeDetailActivity, or the cast throws
 * ClassCastException.
 */
package com.fz.module.syncpractice.practiceDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PracticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14914, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeDetailActivity substitute = (PracticeDetailActivity)target;
    // The intent is read when inject runs, so the fields reflect whatever intent the activity
    // holds at that moment.
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
