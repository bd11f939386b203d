/*
 * Copies the "mIsShort" boolean extra from a SelectLevelActivity's launching intent into its
 * field. The field keeps its current value when the extra is absent.
 */
package refactor.testReady;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectLevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails for any target other than a SelectLevelActivity.
    SelectLevelActivity substitute = (SelectLevelActivity)target;
    substitute.mIsShort = substitute.getIntent().getBooleanExtra("mIsShort", substitute.mIsShort);
  }
}
