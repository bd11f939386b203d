/*
 * Copies Intent extras into a BookListActivity's fields. inject casts the target to
 * BookListActivity, reads the boolean extra "isChange" and the string extra "bookCategoryId", and
 * writes both into the activity's package-visible fields.
 */
package com.fz.module.wordbook.book.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookListActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When an installed patch handles this call, isSupported is true and the injection below is
    // skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 17013, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookListActivity substitute = (BookListActivity)target;
    // The field's current value is the default, so a missing "isChange" extra leaves the field as
    // it was.
    substitute.isChange = substitute.getIntent().getBooleanExtra("isChange", substitute.isChange);
    // No default is given here, so bookCategoryId becomes null when the extra is absent.
    substitute.bookCategoryId = substitute.getIntent().getStringExtra("bookCategoryId");
  }
}
