/*
 * Populates NoticeActivity's routed fields when the router injects it. It reads the "noticeId"
 * string extra from the launching Intent and looks up the dependence service registered at
 * "/dependenceUgc/Ugc".
 */
package com.fz.ugc.notice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.ugc.ependenced.UGCDependence;

public class NoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeActivity substitute = (NoticeActivity)target;
    substitute.noticeId = substitute.getIntent().getStringExtra("noticeId");
    // The cast assumes the object at that route is a UGCDependence; any other type throws
    // ClassCastException here.
    substitute.mUGCDependence = (com.fz.ugc.ependenced.UGCDependence) ARouter.getInstance().build("/dependenceUgc/Ugc").navigation();
  }
}
