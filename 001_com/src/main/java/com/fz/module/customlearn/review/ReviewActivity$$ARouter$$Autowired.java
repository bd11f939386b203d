/*
 * Copies ReviewActivity's launch extras into its @Autowired fields during ARouter injection. count
 * and reviewIndex keep their current field values when the extra is absent, and routeId becomes
 * null. reviewList arrives as a string and can only be filled through a registered
 * SerializationService.
 */
package com.fz.module.customlearn.review;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;

public class ReviewActivity$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up on every inject call; a null result means no
        // SerializationService is registered.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReviewActivity substitute = (ReviewActivity)target;
        substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);
        substitute.routeId = substitute.getIntent().getStringExtra("routeId");
        if (null != serializationService) {
            // Without the service, the branch below only logs, and reviewList keeps whatever value
            // it had before.
            substitute.reviewList = serializationService.parseObject(substitute.getIntent().getStringExtra("reviewList"), new TypeWrapper<Object>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'reviewList' in class 'ReviewActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        substitute.reviewIndex = substitute.getIntent().getIntExtra("reviewIndex", substitute.reviewIndex);
    }
}
