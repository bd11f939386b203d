/*
 * Fills LevelUnitActivity's courseId and levelId from the launching Intent's string extras with
 * the same names. inject casts its target to LevelUnitActivity, so a target of any other type
 * throws ClassCastException. An absent extra leaves the matching field null. A
 * SerializationService is looked up through ARouter on every call.
 */
package com.fz.module.lightlesson.levelUnit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LevelUnitActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10387, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LevelUnitActivity levelUnitActivity = (LevelUnitActivity) target;
        levelUnitActivity.courseId = levelUnitActivity.getIntent().getStringExtra("courseId");
        levelUnitActivity.levelId = levelUnitActivity.getIntent().getStringExtra("levelId");
    }
}
