/*
 * Fills PayCollageActivity's routed fields from its launch Intent when injection runs for that
 * activity. Each field's own name is used as the extra key. amount falls back to its current value
 * when the extra is missing. Every String field is overwritten and becomes null when its extra is
 * absent, which also replaces the empty-string defaults declared on the activity.
 */
package refactor.business.commonPay.payCollage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayCollageActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 29317, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // The cast is unchecked, so target must be a PayCollageActivity. Its package-private
        // fields are written directly, which works because this class is in the same package.
        PayCollageActivity substitute = (PayCollageActivity) target;
        // The current field value serves as the default, so a missing amount extra leaves the
        // field at 0.0 or at whatever it held before.
        substitute.amount = substitute.getIntent().getFloatExtra("amount", substitute.amount);
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.pid = substitute.getIntent().getStringExtra("pid");
        substitute.days = substitute.getIntent().getStringExtra("days");
        substitute.initiate_id = substitute.getIntent().getStringExtra("initiate_id");
        substitute.cluster_number = substitute.getIntent().getStringExtra("cluster_number");
        substitute.cluster_type = substitute.getIntent().getStringExtra("cluster_type");
        substitute.cluster_time = substitute.getIntent().getStringExtra("cluster_time");
        substitute.desc = substitute.getIntent().getStringExtra("desc");
        substitute.levelId = substitute.getIntent().getStringExtra("levelId");
        substitute.levelName = substitute.getIntent().getStringExtra("levelName");
        substitute.type = substitute.getIntent().getStringExtra("type");
    }
}
