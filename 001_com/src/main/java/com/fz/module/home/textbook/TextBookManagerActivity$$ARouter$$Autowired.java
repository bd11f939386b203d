/*
 * Fills a TextBookManagerActivity's routed fields from its launching intent: mTitle comes from the
 * "title" extra and mIsToAddBook from "is_to_add_book". When that extra is absent, mIsToAddBook
 * keeps its current value.
 */
package com.fz.module.home.textbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TextBookManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TextBookManagerActivity substitute = (TextBookManagerActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mIsToAddBook = substitute.getIntent().getBooleanExtra("is_to_add_book", substitute.mIsToAddBook);
  }
}
