/*
 * ARouter injector for FZTVDetailActivityCompat. inject casts the target and copies the
 * "tvCourseId" string extra into its field. The activity triggers this through
 * Router.getInstance().inject(this) before it reads the field.
 */
package refactor.business.recordCourse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTVDetailActivityCompat$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 43599, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // A target of any other type throws ClassCastException.
        FZTVDetailActivityCompat t = (FZTVDetailActivityCompat) target;
        // tvCourseId is null when the extra is absent.
        t.tvCourseId = t.getIntent().getStringExtra("tvCourseId");
    }
}
