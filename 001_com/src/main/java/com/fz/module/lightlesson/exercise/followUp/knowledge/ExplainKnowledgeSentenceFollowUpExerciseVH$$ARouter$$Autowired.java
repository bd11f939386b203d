/*
 * Fills the ExplainKnowledgeSentenceFollowUpExerciseVH field that carries the Autowired
 * annotation: it looks up the HTTP cache service by its route path and assigns it to
 * mVideoCacheService on the holder it is given.
 */
package com.fz.module.lightlesson.exercise.followUp.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExplainKnowledgeSentenceFollowUpExerciseVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If the patch proxy reports this call as supported, the proxy handles it and none of the
    // injection below runs.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9023, new Class[]{Object.class}, Void.TYPE).isSupported) return;

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means target must be an ExplainKnowledgeSentenceFollowUpExerciseVH; any other
    // object throws ClassCastException.
    ExplainKnowledgeSentenceFollowUpExerciseVH substitute = (ExplainKnowledgeSentenceFollowUpExerciseVH)target;
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
