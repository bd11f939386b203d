/*
 * Fills the autowired DubService field of a HotRankDataVH by building the "/serviceDub/dub" route
 * through ARouter. The target must be a HotRankDataVH, or the cast fails. A SerializationService
 * is also looked up and kept in a field.
 */
package refactor.business.main.home.hotRank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotRankDataVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotRankDataVH substitute = (HotRankDataVH)target;
    substitute.mDubService = (com.fz.module.dub.service.DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
  }
}
