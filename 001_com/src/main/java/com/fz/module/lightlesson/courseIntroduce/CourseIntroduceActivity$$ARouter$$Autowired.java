/*
 * Fills CourseIntroduceActivity.courseIntroduce from the launching intent. It reads the
 * "courseIntroduce" string extra and parses it into a CourseIntroduce with ARouter's
 * SerializationService. The target must be a CourseIntroduceActivity, otherwise the cast throws
 * ClassCastException.
 */
package com.fz.module.lightlesson.courseIntroduce;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseIntroduceActivity$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7733,
                new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The service is looked up again on every inject call instead of being cached.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CourseIntroduceActivity substitute = (CourseIntroduceActivity) target;
        if (serializationService != null) {
            // The extra is a serialized string. The anonymous TypeWrapper subclass keeps the
            // generic type, so the parser knows to build a CourseIntroduce.
            substitute.courseIntroduce = serializationService.parseObject(substitute.getIntent().getStringExtra("courseIntroduce"), new TypeWrapper<CourseIntroduce>(){}.getType());
        } else {
            // With no service available, the field keeps its previous value (null on a fresh
            // activity) and only an error is logged.
            Log.e("ARouter::", "You want automatic inject the field 'courseIntroduce' in class 'CourseIntroduceActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
