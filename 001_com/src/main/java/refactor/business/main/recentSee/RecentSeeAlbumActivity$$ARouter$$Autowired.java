/*
 * Fills the activity's moduleName field from the launching intent's "moduleName" string extra,
 * which is null when that extra is absent. Before casting the target, it also looks up the
 * router's serialization service.
 */
package refactor.business.main.recentSee;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecentSeeAlbumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecentSeeAlbumActivity substitute = (RecentSeeAlbumActivity)target;
    substitute.moduleName = substitute.getIntent().getStringExtra("moduleName");
  }
}
