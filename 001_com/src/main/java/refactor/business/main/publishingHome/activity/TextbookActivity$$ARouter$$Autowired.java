/*
 * Copies the "from" string extra of TextbookActivity's Intent into its from field, which stays
 * null when the extra is absent. TextbookActivity depends on this running in its onCreate before
 * it forwards from to FZPressListActivity.
 */
package refactor.business.main.publishingHome.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextbookActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 38337, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TextbookActivity substitute = (TextbookActivity) target;
        substitute.from = substitute.getIntent().getStringExtra("from");
    }
}
