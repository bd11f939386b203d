/*
 * Fills a FeedbackActivity's wordId and bookId fields from the Intent string extras of the same
 * names. The target must be a FeedbackActivity or the cast throws ClassCastException, and a
 * missing extra leaves its field null.
 */
package com.fz.module.wordbook.feedback;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedbackActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,17764,new Class[]{Object.class},Void.TYPE).isSupported){
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FeedbackActivity substitute = (FeedbackActivity)target;
        substitute.wordId = substitute.getIntent().getStringExtra("wordId");
        substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    }
}
