/*
 * Copies the launch intent's extras onto a ReviewActivity, key by key. The two strings are read
 * directly and become null when they are absent. The int and boolean extras fall back to the
 * field's current value, so a missing extra leaves that default unchanged. It also looks up the
 * router's SerializationService while injecting.
 */
package com.fz.module.wordbook.review;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReviewActivity substitute = (ReviewActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.bookTitle = substitute.getIntent().getStringExtra("bookTitle");
    substitute.learnGroupCount = substitute.getIntent().getIntExtra("learnGroupCount", substitute.learnGroupCount);
    substitute.isHaveNewWordLearn = substitute.getIntent().getBooleanExtra("isHaveNewWordLearn", substitute.isHaveNewWordLearn);
    substitute.reviewCount = substitute.getIntent().getIntExtra("reviewCount", substitute.reviewCount);
    substitute.reviewTotal = substitute.getIntent().getIntExtra("reviewTotal", substitute.reviewTotal);
  }
}
