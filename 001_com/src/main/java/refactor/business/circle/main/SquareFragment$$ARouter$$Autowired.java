/*
 * Injection helper for SquareFragment: inject fetches the SerializationService, then casts its
 * target to SquareFragment and fills mDubService with whatever ARouter resolves for the path
 * "/serviceDub/dub".
 */
package refactor.business.circle.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SquareFragment$$ARouter$$Autowired implements ISyringe {
	public static ChangeQuickRedirect changeQuickRedirect;
	private  SerializationService serializationService;
	@Override
	public void inject(Object target) {
	if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 28142, new Class[]{Object.class}, Void.TYPE).isSupported) {
		return;
	}
  serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SquareFragment substitute = (SquareFragment)target;
    // Any target other than a SquareFragment fails this cast with a ClassCastException, and
    // mDubService must be set before SquareFragment builds its pages.
    substitute.mDubService = (DubService)ARouter.getInstance().build("/serviceDub/dub").navigation();
  }
}
