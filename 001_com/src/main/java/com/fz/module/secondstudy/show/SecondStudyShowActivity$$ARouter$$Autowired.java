/*
 * Copies intent extras into a SecondStudyShowActivity's showExtra, showId and isGuide fields when
 * inject is called with that activity.
 */
package com.fz.module.secondstudy.show;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondStudyShowActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as supported, none of the fields below are assigned.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14106, new Class[]{Object.class}, Void.TYPE).isSupported){
            return;
        }
        // The service is looked up on every call; if it is absent, showExtra keeps its current
        // value and only an error is logged.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a SecondStudyShowActivity, or this cast throws ClassCastException.
        SecondStudyShowActivity substitute = (SecondStudyShowActivity)target;
        if (null != serializationService) {
            // The extra is read as a String and parsed into a SecondStudyShowExtra; the anonymous
            // TypeWrapper subclass carries the target type.
            substitute.showExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("showExtra"), new TypeWrapper<SecondStudyShowExtra>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'showExtra' in class 'SecondStudyShowActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        substitute.showId = substitute.getIntent().getStringExtra("showId");
        // When the intent lacks isGuide, the field's current value is passed back as the default,
        // so it stays unchanged.
        substitute.isGuide = substitute.getIntent().getBooleanExtra("isGuide", substitute.isGuide);
    }
}
