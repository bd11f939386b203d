/*
 * Sets the user service on a LevelLessonVH by resolving the /serviceUser/user route through the
 * ARouter singleton, so the holder can read the user id when a day row is tapped.
 */
package com.fz.module.lightlesson.modifyLevel.viewHolder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LevelLessonVH$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a LevelLessonVH, or this cast throws ClassCastException.
        LevelLessonVH substitute = (LevelLessonVH)target;
        substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
