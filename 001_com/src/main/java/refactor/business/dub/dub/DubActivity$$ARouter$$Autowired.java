/*
 * Fills DubActivity's routed fields when ARouter injects it. Two services are looked up by their
 * route paths and assigned directly. The "extra" intent string is turned into an
 * FZDubbingActivityExtra only if a SerializationService is registered, and otherwise an error is
 * logged and mExtra stays unset.
 */
package refactor.business.dub.dub;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.dubbing.FZDubbingActivityExtra;

public class DubActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 30557, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // The by-type lookup is kept in a field and decides below whether the JSON extra can be
        // parsed at all.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DubActivity substitute = (DubActivity) target;
        substitute.mSerializationService = (SerializationService) ARouter.getInstance().build("/serviceJson/json").navigation();
        substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic type FZDubbingActivityExtra
            // available at runtime for the parser.
            substitute.mExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<FZDubbingActivityExtra>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'DubActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
