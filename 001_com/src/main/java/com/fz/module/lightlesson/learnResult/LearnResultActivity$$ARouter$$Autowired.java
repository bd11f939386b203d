/*
 * Copies LearnResultActivity's route parameters from its launching intent into the activity's
 * `@Autowired` fields. It reads three string extras and one int extra, each under the field's own
 * name.
 */
package com.fz.module.lightlesson.learnResult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnResultActivity$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {


        // If a Robust patch is installed, it replaces this injection and none of the fields below
        // are set.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9793,
                new Class[]{Object.class}, Void.TYPE)
                .isSupported) {
            return;
        }

        serializationService = ARouter.getInstance().navigation
                (SerializationService.class);
        // The target must be a LearnResultActivity, otherwise the cast throws before any field is
        // set.
        LearnResultActivity substitute = (LearnResultActivity) target;
        // Missing string extras leave these fields null, because getStringExtra has no default
        // here.
        substitute.lessonDetailId = substitute.getIntent().getStringExtra("lessonDetailId");
        substitute.courseId = substitute.getIntent().getStringExtra("courseId");
        substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
        // If "level" is absent, the field's current value is passed back as the default, so it
        // stays unchanged (0 unless set earlier).
        substitute.level = substitute.getIntent().getIntExtra("level", substitute.level);
    }
}
