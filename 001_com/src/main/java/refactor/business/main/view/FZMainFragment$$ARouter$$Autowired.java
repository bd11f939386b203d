/*
 * Sets the three service fields of a FZMainFragment through ARouter. inject casts the target and
 * fills each field by navigating to the route path named in that field's Autowired annotation, so
 * the fields hold usable services only after inject has run.
 */
package refactor.business.main.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.wordbook.service.WordBookService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMainFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a patch handles this call, injection is skipped and the target's fields keep whatever
    // they held before.
    if (PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,39189,new Class[]{Object.class},void.class).isSupported){
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a FZMainFragment.
    FZMainFragment substitute = (FZMainFragment)target;
    // Each route path here must match the name in the field's Autowired annotation.
    substitute.mModuleLearnService = (ModuleLearnService) ARouter.getInstance().build("/serviceLearn/learn").navigation();
    substitute.mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
    substitute.mWordBookService = (WordBookService) ARouter.getInstance().build("/serviceWordBook/WordBook").navigation();
  }
}
