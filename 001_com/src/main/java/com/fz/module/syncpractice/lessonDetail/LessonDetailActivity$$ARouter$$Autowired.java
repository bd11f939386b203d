/*
 * Copies the lesson screen's launch parameters from its intent into the matching fields of
 * LessonDetailActivity. inject casts the target to that activity, so it must be given one, and
 * then reads nine string extras by key.
 */
package com.fz.module.syncpractice.lessonDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonDetailActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14869, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LessonDetailActivity substitute = (LessonDetailActivity) target;
        // Keys match the field names. An extra that was not sent leaves its field null, since
        // getStringExtra returns null for a missing key.
        substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
        substitute.unitId = substitute.getIntent().getStringExtra("unitId");
        substitute.bookId = substitute.getIntent().getStringExtra("bookId");
        substitute.partId = substitute.getIntent().getStringExtra("partId");
        substitute.bookTitle = substitute.getIntent().getStringExtra("bookTitle");
        substitute.unitTitle = substitute.getIntent().getStringExtra("unitTitle");
        substitute.lessonTitle = substitute.getIntent().getStringExtra("lessonTitle");
        substitute.albumId = substitute.getIntent().getStringExtra("albumId");
        substitute.albumTitle = substitute.getIntent().getStringExtra("albumTitle");
    }
}
