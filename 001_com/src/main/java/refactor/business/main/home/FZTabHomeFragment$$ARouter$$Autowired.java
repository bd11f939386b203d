/*
 * Fills the fields of FZTabHomeFragment that carry ARouter's Autowired annotation. inject returns
 * at once when the Robust patch proxy reports the call as handled; otherwise it fetches the
 * SerializationService from ARouter and sets mMiniVideoService by navigating to the same path the
 * fragment's annotation names.
 */
package refactor.business.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.minivideo.service.MiniVideoService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTabHomeFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private SerializationService serializationService;
  
  @Override
  public void inject(Object paramObject) {
    if (PatchProxy.proxy(new Object[] { paramObject }, this, changeQuickRedirect, false, 36542, new Class[] { Object.class }, Void.TYPE).isSupported) {
      return;
    } 
    this.serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FZTabHomeFragment; any other object makes this cast throw
    // ClassCastException.
    FZTabHomeFragment fragment = (FZTabHomeFragment)paramObject;
    fragment.mMiniVideoService = (MiniVideoService)ARouter.getInstance().build("/serviceMiniVideo/minivideo").navigation();
  }
}
