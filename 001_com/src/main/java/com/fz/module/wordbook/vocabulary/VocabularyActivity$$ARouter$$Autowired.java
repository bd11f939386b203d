/*
 * Copies the bookId and bookTitle intent extras into a VocabularyActivity's fields when ARouter
 * injects it; a missing extra leaves that field null.
 */
package com.fz.module.wordbook.vocabulary;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VocabularyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a VocabularyActivity.
    VocabularyActivity substitute = (VocabularyActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.bookTitle = substitute.getIntent().getStringExtra("bookTitle");
  }
}
