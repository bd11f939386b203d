/*
 * Fills an AlbumPayPresenter's ModuleLearnService field by asking ARouter to navigate to the
 * "/serviceLearn/learn" route, the same path named in the field's Autowired annotation.
 */
package refactor.business.commonPay.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.learn.service.ModuleLearnService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumPayPresenter$$ARouter$$Autowired  implements ISyringe{
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        // When the PatchProxy redirect reports that it handles this call, the body is skipped.
        if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,29200,new Class[]{Object.class},Void.TYPE).isSupported){
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
                
        // The cast throws ClassCastException for any other target type, so inject must only be
        // given an AlbumPayPresenter.
        AlbumPayPresenter substitute = (AlbumPayPresenter)target;
        substitute.mModuleLearnService = (ModuleLearnService) ARouter.getInstance().build("/serviceLearn/learn").navigation();
    }
}
