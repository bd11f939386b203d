/*
 * Fills the two @Autowired string fields of FZPressTextbookActivity from the Intent that started
 * it, using the same extra keys that buildIntent writes. The target is cast directly, so it must
 * be that activity. Injection has to run before the fields are read, which is why the activity's
 * onCreate requests it through Router before building its presenter.
 */
package refactor.business.main.publishingHome.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPressTextbookActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 38335, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZPressTextbookActivity substitute = (FZPressTextbookActivity) target;
        substitute.mPublisherId = substitute.getIntent().getStringExtra("key_publisherid");
        substitute.mPublisherVolumes = substitute.getIntent().getStringExtra("publisherVolumes");
    }
}
