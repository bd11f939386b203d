/*
 * Fills LessonListActivity's route fields from the Intent that launched it. inject casts the
 * target, then copies the mainCourseId, unitId, title and cover string extras and the isSee and
 * isPay booleans. A missing string extra leaves its field null, and a missing boolean keeps the
 * field's current value as the default. inject returns early when the patch proxy handles the
 * call.
 */
package com.fz.module.maincourse.lessonList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,11506,new Class[]{Object.class},Void.TYPE).isSupported) return ;

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonListActivity substitute = (LessonListActivity)target;
    substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
    substitute.unitId = substitute.getIntent().getStringExtra("unitId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.cover = substitute.getIntent().getStringExtra("cover");
    substitute.isSee = substitute.getIntent().getBooleanExtra("isSee", substitute.isSee);
    substitute.isPay = substitute.getIntent().getBooleanExtra("isPay", substitute.isPay);
  }
}
