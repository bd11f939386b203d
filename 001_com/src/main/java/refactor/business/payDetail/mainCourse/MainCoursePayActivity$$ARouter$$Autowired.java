/*
 * Copies five string extras from the launching Intent of a MainCoursePayActivity into its
 * package-private fields of the same names. ARouter's autowiring finds this class by the
 * activity's class name, so the keys here must match the route parameter names the caller puts on
 * the Intent.
 */
package refactor.business.payDetail.mainCourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCoursePayActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // When a Robust patch is active for this method, PatchProxy reports isSupported and none
        // of the fields below are written.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 42912, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        MainCoursePayActivity mainCoursePayActivity = (MainCoursePayActivity) obj;
        // getStringExtra returns null for a missing key, so a caller that omits an extra leaves
        // the matching field null.
        mainCoursePayActivity.mainCourseId = mainCoursePayActivity.getIntent().getStringExtra("mainCourseId");
        mainCoursePayActivity.packageId = mainCoursePayActivity.getIntent().getStringExtra("packageId");
        mainCoursePayActivity.cluster_number = mainCoursePayActivity.getIntent().getStringExtra("cluster_number");
        mainCoursePayActivity.cluster_type = mainCoursePayActivity.getIntent().getStringExtra("cluster_type");
        mainCoursePayActivity.cluster_time = mainCoursePayActivity.getIntent().getStringExtra("cluster_time");
    }
}
