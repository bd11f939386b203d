/*
 * Fills MultiSearchMainCourseWrapperVH's mMainCourseService when ARouter injects the holder. It
 * looks the service up by the router path "/serviceMainCourse/mainCourse" named in the holder's
 * @Autowired annotation. The holder's constructor triggers this through
 * ARouter.getInstance().inject.
 */
package refactor.business.main.multisearch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.service.MainCourseService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MultiSearchMainCourseWrapperVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    // The injection body runs only when the Robust PatchProxy call reports that no patch is
    // supported for this method.
    if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 38047, new Class[] {Object.class}, Void.TYPE).isSupported) {
      serializationService = ARouter.getInstance().navigation(SerializationService.class);

      MultiSearchMainCourseWrapperVH substitute = (MultiSearchMainCourseWrapperVH) target;
      substitute.mMainCourseService = (MainCourseService) ARouter.getInstance().build("/serviceMainCourse/mainCourse").navigation();

    }
  }
}
