/*
 * Copies the bookId, bookTitle and learnGroupCount extras from the launching Intent into a
 * ReviewCompleteActivity's fields when inject is called.
 */
package com.fz.module.wordbook.complete.review;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReviewCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReviewCompleteActivity substitute = (ReviewCompleteActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.bookTitle = substitute.getIntent().getStringExtra("bookTitle");
    // If the Intent has no learnGroupCount extra, the field keeps its current value, which is 0
    // unless it was set earlier.
    substitute.learnGroupCount = substitute.getIntent().getIntExtra("learnGroupCount", substitute.learnGroupCount);
  }
}
