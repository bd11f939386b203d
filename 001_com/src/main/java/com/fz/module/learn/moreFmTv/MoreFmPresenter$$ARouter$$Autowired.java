/*
 * Fills a MoreFmPresenter's mTrackService field by asking the ARouter instance to navigate to the
 * route path given in that field's @Autowired annotation.
 */
package com.fz.module.learn.moreFmTv;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

/**
 * autowired loader
 * <p>
 * This class is generate by ARouter, do not modify it.
 */
public class MoreFmPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreFmPresenter substitute = (MoreFmPresenter)target;
    // The target is cast without a check, so inject must only be given a MoreFmPresenter. The
    // field gets whatever navigation returns for that path, cast to TrackService.
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
