/*
 * Copies the lesson-report activity's three route arguments out of its launching intent into its
 * fields when the router injects it. inject looks up the serialization service, casts the target,
 * then reads "mainCourseId", "unitId" and "lessonId" by key. An absent extra leaves that field
 * null.
 */
package com.fz.module.maincourse.lessonReport;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonReportActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Robust hook: when a hot patch claims this method, the patch runs instead and none of the
    // fields below are set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11552,
        new Class[]{Object.class}, void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonReportActivity substitute = (LessonReportActivity)target;
    substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
    substitute.unitId = substitute.getIntent().getStringExtra("unitId");
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
  }
}
