/*
 * Copies the bookId and bookTitle intent extras into a LearnCompleteActivity's fields when the
 * router injects into it.
 */
package com.fz.module.wordbook.complete.learn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LearnCompleteActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LearnCompleteActivity substitute = (LearnCompleteActivity) target;
        // A missing extra leaves the field null.
        substitute.bookId = substitute.getIntent().getStringExtra("bookId");
        substitute.bookTitle = substitute.getIntent().getStringExtra("bookTitle");
    }
}
