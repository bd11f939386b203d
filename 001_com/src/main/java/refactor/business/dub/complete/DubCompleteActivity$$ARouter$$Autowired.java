/*
 * Fills the @Autowired dubCompleteData field of a DubCompleteActivity from its launch intent:
 * inject looks up ARouter's SerializationService and uses it to parse the string extra
 * "dubCompleteData" into a DubCompleteData. Without that service the field is left untouched and
 * an error is logged.
 */
package refactor.business.dub.complete;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubCompleteActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 30300, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DubCompleteActivity dubCompleteActivity = (DubCompleteActivity) target;
        if (serializationService != null) {
            // The anonymous TypeWrapper subclass captures the generic type DubCompleteData, so the
            // service knows which class to build from the string.
            dubCompleteActivity.dubCompleteData = (DubCompleteData) serializationService.parseObject(dubCompleteActivity.getIntent().getStringExtra("dubCompleteData"), new TypeWrapper<DubCompleteData>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'dubCompleteData' in class 'DubCompleteActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
