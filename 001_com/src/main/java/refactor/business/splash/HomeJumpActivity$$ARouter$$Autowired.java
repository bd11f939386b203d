/*
 * Fills HomeJumpActivity's mAdvertBean from the intent's "ad" string extra when ARouter.inject
 * calls inject on it. The string is parsed into an FZAdvertBean by the SerializationService that
 * ARouter provides.
 */
package refactor.business.splash;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.advert.model.FZAdvertBean;

public class HomeJumpActivity$$ARouter$$Autowired implements ISyringe{
    public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 45820, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // The service is looked up on each inject. Without one, the field stays null and an error is
    // logged, so HomeJumpActivity goes straight to the main screen.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeJumpActivity substitute = (HomeJumpActivity)target;
    if (null != serializationService) {
      substitute.mAdvertBean = serializationService.parseObject(substitute.getIntent().getStringExtra("ad"), new TypeWrapper<FZAdvertBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mAdvertBean' in class 'HomeJumpActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
