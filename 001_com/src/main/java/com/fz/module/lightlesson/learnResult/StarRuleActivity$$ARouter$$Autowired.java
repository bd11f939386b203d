/*
 * Copies StarRuleActivity's two boolean extras, isReviewLesson and isLevel0, from its launching
 * Intent into the activity's fields, keyed by the field names.
 */
package com.fz.module.lightlesson.learnResult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StarRuleActivity$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9851, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        StarRuleActivity substitute = (StarRuleActivity) target;
        // Each field's current value serves as the default, so a missing extra leaves that field
        // unchanged, which is false unless it was already set.
        substitute.isReviewLesson = substitute.getIntent().getBooleanExtra("isReviewLesson", substitute.isReviewLesson);
        substitute.isLevel0 = substitute.getIntent().getBooleanExtra("isLevel0", substitute.isLevel0);
    }
}
