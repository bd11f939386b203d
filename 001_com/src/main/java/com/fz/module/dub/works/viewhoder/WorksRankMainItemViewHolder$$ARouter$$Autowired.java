/*
 * Sets the DubDependence field of a WorksRankMainItemViewHolder by building the
 * "/dependenceDub/Dub" ARouter path and casting the navigation result. The holder's ARouter inject
 * call in initView leads here. If PatchProxy.proxy reports isSupported, inject returns and the
 * field stays unset.
 */
package com.fz.module.dub.works.viewhoder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorksRankMainItemViewHolder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  public static ChangeQuickRedirect changeQuickRedirect;


  @Override
  public void inject(Object target) {
     if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,6056,new Class[]{Object.class},Void.TYPE).isSupported){
        return;
     }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException unless the target is a WorksRankMainItemViewHolder.
    WorksRankMainItemViewHolder substitute = (WorksRankMainItemViewHolder)target;
    substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
  }
}
