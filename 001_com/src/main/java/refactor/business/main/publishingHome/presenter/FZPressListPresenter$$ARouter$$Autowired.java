/*
 * Fills the presenter's learn-service field by resolving, through ARouter, the provider registered
 * at the "/serviceLearn/learn" path, whenever inject is called with a presenter.
 */
package refactor.business.main.publishingHome.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.learn.service.ModuleLearnService;

public class FZPressListPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException unless the target passed in is an FZPressListPresenter.
    FZPressListPresenter substitute = (FZPressListPresenter)target;
    substitute.mModuleLearnService = (ModuleLearnService) ARouter.getInstance().build("/serviceLearn/learn").navigation();
  }
}
