/*
 * Fills SettingDialog's user service. It asks ARouter to build the route "/serviceUser/user" and
 * navigate to it, then stores the result, cast to UserService, in the dialog's mUserService field.
 */
package refactor.business.nwords;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SettingDialog$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 42587, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // obj must be a SettingDialog, otherwise this cast throws ClassCastException.
        SettingDialog settingDialog = (SettingDialog) obj;
        settingDialog.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
