/*
 * Fills LessonVideoActivity's @Autowired fields from its launching Intent and from the router.
 * inject casts the target and looks up CompatService by the "/serviceCompat/compat" path. It then
 * copies each extra whose key matches a field name; String fields become null when their extra is
 * missing. The int and boolean reads pass the field's current value as the default, so an absent
 * extra leaves the field as it was, 0 or false unless already set.
 */
package com.fz.module.maincourse.lessonVideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonVideoActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 11889, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, 11889, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any target that is not a LessonVideoActivity, so
        // this injector only serves that class.
        LessonVideoActivity substitute = (LessonVideoActivity) target;
        substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
        substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
        substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
        substitute.unitId = substitute.getIntent().getStringExtra("unitId");
        substitute.cover = substitute.getIntent().getStringExtra("cover");
        substitute.type = substitute.getIntent().getIntExtra("type", substitute
                .type);
        substitute.isSee = substitute.getIntent().getBooleanExtra("isSee",
                substitute.isSee);
        substitute.isPay = substitute.getIntent().getBooleanExtra("isPay",
                substitute.isPay);
    }
}
