/*
 * Fills a LessonTestActivity's route fields from its launching intent and from the router when
 * injection runs. inject resolves the serialization service and casts the target. It then looks up
 * the compat service by route path and reads the string, int, boolean and list extras by their
 * keys.
 */
package com.fz.module.maincourse.lessonTest;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.lessonVideo.LessonDetail;
import com.fz.module.service.service.CompatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class LessonTestActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11571, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonTestActivity substitute = (LessonTestActivity)target;
    // Resolved by route path and cast, so that path must lead to a CompatService implementation or
    // this throws.
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
    substitute.unitId = substitute.getIntent().getStringExtra("unitId");
    substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
    // The field's current value is the fallback, so a missing int extra keeps whatever the
    // activity started with, 0 here since the fields have no initialiser.
    substitute.startIndex = substitute.getIntent().getIntExtra("startIndex", substitute.startIndex);
    substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);
    if (null != serializationService) {
      // The list arrives as a string and is parsed into List<LessonDetail.Exercises>. The
      // anonymous TypeWrapper subclass keeps that full generic type, which a plain List.class
      // would lose.
      substitute.testList = serializationService.parseObject(substitute.getIntent().getStringExtra("testList"), new TypeWrapper<List<LessonDetail.Exercises>>() {}.getType());
    }  else  {
      // Without a serialization service the list is not parsed and testList stays null.
      Log.e("ARouter::", "You want automatic inject the field 'testList' in class 'LessonTestActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.cover = substitute.getIntent().getStringExtra("cover");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isPay = substitute.getIntent().getBooleanExtra("isPay", substitute.isPay);
  }
}
