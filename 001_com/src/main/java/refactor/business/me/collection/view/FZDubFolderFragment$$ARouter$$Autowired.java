/*
 * Generated ARouter injector that fills the fragment's autowired field, so it is used through
 * Router.getInstance().inject(this) in onCreate. inject casts its target to FZDubFolderFragment
 * and sets mTrackService from the "/serviceTrack/track" route.
 */
package refactor.business.me.collection.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubFolderFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 40380, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type fails here with a ClassCastException.
    FZDubFolderFragment substitute = (FZDubFolderFragment) target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
