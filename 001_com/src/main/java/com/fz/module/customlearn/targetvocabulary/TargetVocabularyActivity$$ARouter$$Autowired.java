/*
 * Fills a TargetVocabularyActivity's routeId field from the string extra named routeId on the
 * intent that launched it. It also looks up ARouter's SerializationService and keeps it in a
 * field.
 */
package com.fz.module.customlearn.targetvocabulary;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TargetVocabularyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other object is passed in.
    TargetVocabularyActivity substitute = (TargetVocabularyActivity)target;
    // getStringExtra returns null when the intent has no routeId extra, so the field can be null.
    substitute.routeId = substitute.getIntent().getStringExtra("routeId");
  }
}
