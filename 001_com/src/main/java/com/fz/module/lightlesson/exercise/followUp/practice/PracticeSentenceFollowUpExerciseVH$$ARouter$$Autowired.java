/*
 * Fills the ARouter-autowired field of a PracticeSentenceFollowUpExerciseVH. inject casts the
 * target to that class and assigns mVideoCacheService the object that ARouter builds and navigates
 * to for the "/serviceHttpCache/httpCache" path.
 */
package com.fz.module.lightlesson.exercise.followUp.practice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PracticeSentenceFollowUpExerciseVH$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as handled, inject returns before fetching or assigning
        // anything.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9125, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // A target of any other class makes this cast throw ClassCastException.
        PracticeSentenceFollowUpExerciseVH substitute = (PracticeSentenceFollowUpExerciseVH) target;
        substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
    }
}
