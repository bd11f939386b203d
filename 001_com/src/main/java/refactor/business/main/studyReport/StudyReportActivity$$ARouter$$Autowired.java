/*
 * Fills StudyReportActivity.index from the launching intent when ARouter injects the activity. The
 * intent's "index" int extra is read with the current field value as its default, so a missing
 * extra leaves index unchanged. The target must be a StudyReportActivity, or the cast fails.
 */
package refactor.business.main.studyReport;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyReportActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 38709, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        } else {
            serializationService = ARouter.getInstance().navigation(SerializationService.class);
            StudyReportActivity substitute = (StudyReportActivity) target;
            substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
        }
    }
}
