/*
 * Fills FZClassTaskDetailStudentActivityCompat's five @Autowired String fields from intent extras
 * with the same names when the router injects that activity. Each field is read with
 * getStringExtra, so a missing extra sets it to null and overwrites any earlier value. The
 * SerializationService is fetched from ARouter on every inject.
 */
package refactor.business.schoolClass.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassTaskDetailStudentActivityCompat$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 43953, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any other target type.
        FZClassTaskDetailStudentActivityCompat activity = (FZClassTaskDetailStudentActivityCompat) target;
        activity.taskId = activity.getIntent().getStringExtra("taskId");
        activity.classId = activity.getIntent().getStringExtra("classId");
        activity.className = activity.getIntent().getStringExtra("className");
        activity.grade = activity.getIntent().getStringExtra("grade");
        activity.joinWord = activity.getIntent().getStringExtra("joinWord");
    }
}
