/*
 * Copies the "tabIndex" int extra from the launching intent into AddPlanActivity.tabIndex; the
 * ARouter inject call in that activity's onCreate leads here.
 */
package refactor.business.plan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddPlanActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, it returns at once and skips the injection
    // below.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 42991, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPlanActivity substitute = (AddPlanActivity)target;
    // A missing extra keeps the field's current value, which is 0 unless something set it earlier.
    substitute.tabIndex = substitute.getIntent().getIntExtra("tabIndex", substitute.tabIndex);
  }
}
