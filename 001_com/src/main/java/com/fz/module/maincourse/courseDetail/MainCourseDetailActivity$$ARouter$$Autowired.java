/*
 * When inject is called with a MainCourseDetailActivity, it fills that activity's injected fields
 * from the intent that started it. The target is cast without a check, so passing any other object
 * makes inject throw ClassCastException.
 */
package com.fz.module.maincourse.courseDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseDetailActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11175, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MainCourseDetailActivity substitute = (MainCourseDetailActivity) target;
        // getStringExtra returns null when the extra is absent, so mainCourseId can end up null.
        substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
        // The field's current value serves as the default, so without an "isPay" extra it stays as
        // it was, which is false for a new activity.
        substitute.isPay = substitute.getIntent().getBooleanExtra("isPay", substitute.isPay);
    }
}
