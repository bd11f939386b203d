/*
 * When injection runs on the fragment, looks up the object registered at the router path
 * "/dependenceSyncPractice/syncPractice", casts it to SyncPracticeDependence and stores it in
 * mDependence, which openTextbook then uses.
 */
package com.fz.module.syncpractice.addTextbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddTextbookFragment$$ARouter$$Autowired implements ISyringe {
  
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTextbookFragment substitute = (AddTextbookFragment)target;
    substitute.mDependence = (com.fz.module.syncpractice.service.SyncPracticeDependence)ARouter.getInstance().build("/dependenceSyncPractice/syncPractice").navigation();
    
  }
}
