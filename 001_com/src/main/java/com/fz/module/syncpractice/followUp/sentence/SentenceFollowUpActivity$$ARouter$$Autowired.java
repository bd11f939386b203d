/*
 * Copies the launch Intent's extras into the matching fields of a SentenceFollowUpActivity,
 * reading one extra per field under the field's own name.
 */
package com.fz.module.syncpractice.followUp.sentence;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SentenceFollowUpActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14814, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SentenceFollowUpActivity substitute = (SentenceFollowUpActivity)target;
        // getStringExtra returns null for an absent key, so any of these String fields can end up
        // null.
        substitute.bookId = substitute.getIntent().getStringExtra("bookId");
        substitute.unitId = substitute.getIntent().getStringExtra("unitId");
        substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
        substitute.partId = substitute.getIntent().getStringExtra("partId");
        // The boolean read passes the field's current value as its default, so a missing isReview
        // extra leaves the field unchanged. That is false unless something set it earlier.
        substitute.isReview = substitute.getIntent().getBooleanExtra("isReview", substitute.isReview);
        substitute.bookTitle = substitute.getIntent().getStringExtra("bookTitle");
        substitute.unitTitle = substitute.getIntent().getStringExtra("unitTitle");
        substitute.lessonTitle = substitute.getIntent().getStringExtra("lessonTitle");
    }
}
