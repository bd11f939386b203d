/*
 * Fills FZFmCourseDetailActivityCompat.fmCourseId from the "fmCourseId" string extra of the
 * activity's intent when injection is requested; a missing extra leaves the field null.
 */
package refactor.business.learn.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmCourseDetailActivityCompat$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object rawTarget) {
        if (PatchProxy.proxy(new Object[]{rawTarget}, this, changeQuickRedirect, false, 33040, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // rawTarget must be a FZFmCourseDetailActivityCompat, since any other object makes this
        // cast throw.
        FZFmCourseDetailActivityCompat substitute = (FZFmCourseDetailActivityCompat) rawTarget;
        substitute.fmCourseId = substitute.getIntent().getStringExtra("fmCourseId");
    }
}
