/*
 * Router entry for path /learnCompat/classTaskDetailStudent that forwards to
 * FZClassTaskDetailActivity's student view and closes itself. onCreate injects the routed extras
 * into the @Autowired fields, starts the detail screen with type 2, and finishes.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseActivity;

@Route(extras = 1, path = "/learnCompat/classTaskDetailStudent")
public class FZClassTaskDetailStudentActivityCompat extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String classId;
    @Autowired
    String className;
    @Autowired
    String grade;
    @Autowired
    String joinWord;
    @Autowired
    String taskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43952, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection must run before the start call below, or every field would still be null.
        Router.getInstance().inject(this);
        // className fills the studentName slot, so the title reads className followed by 的练习, or
        // 练习报告 when it is empty. classId becomes the group id.
        FZClassTaskDetailActivity.startWithGradeInfo(this, 2, this.taskId, this.classId, this.className, this.grade, this.joinWord);
        // Finishing right away means Back from the detail screen does not return to this empty
        // screen.
        finish();
    }
}
