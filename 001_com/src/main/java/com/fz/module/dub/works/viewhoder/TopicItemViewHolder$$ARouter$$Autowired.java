/*
 * Sets the DubDependence and TrackService fields of a TopicItemViewHolder. For each field it
 * builds that field's ARouter path and casts the result of navigation. ARouter's inject, which the
 * holder calls in initView, leads here. When PatchProxy.proxy reports isSupported, inject returns
 * before any field is set.
 */
package com.fz.module.dub.works.viewhoder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicItemViewHolder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  public static ChangeQuickRedirect changeQuickRedirect;


  @Override
  public void inject(Object target) {
     if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,6006,new Class[]{Object.class},Void.TYPE).isSupported){
        return;
     }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TopicItemViewHolder or this cast throws. Its fields are written
    // directly, which works because both classes share a package.
    TopicItemViewHolder substitute = (TopicItemViewHolder)target;
    substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
