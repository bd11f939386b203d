/*
 * Fills the user-service field of LightLessonLevelGroupDialog under the ARouter injection
 * contract: inject casts its target to that dialog and assigns the service built from the
 * "/serviceUser/user" route, unless the patch proxy takes over the call first.
 */
package com.fz.module.lightlesson.introduce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightLessonLevelGroupDialog$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9715, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject is handed anything other than this dialog.
        LightLessonLevelGroupDialog substitute = (LightLessonLevelGroupDialog) target;
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
