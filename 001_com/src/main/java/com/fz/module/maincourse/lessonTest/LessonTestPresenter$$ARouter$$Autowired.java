/*
 * Looks up each of the presenter's three service fields through ARouter by its route path and
 * assigns it. It also fetches a SerializationService for its own field. The route strings here
 * must match the names in the presenter's @Autowired annotations. When the Robust redirect reports
 * the call as supported, no lookup happens and the fields keep their values.
 */
package com.fz.module.maincourse.lessonTest;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonTestPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11645, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // The cast requires a LessonTestPresenter; any other target throws ClassCastException
        // before any field is set.
        LessonTestPresenter substitute = (LessonTestPresenter) target;
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mSerializationService = (SerializationService) ARouter.getInstance().build("/serviceJson/json").navigation();
        substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
    }
}
