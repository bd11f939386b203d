/*
 * Shows the lesson-complete dialog as a screen that can be opened by router path. The lesson data
 * arrives as intent extras and is copied into the fields by injection. A LessonAllCompleteDialog
 * is built from those values, and the activity finishes itself when the dialog is dismissed, so it
 * lives exactly as long as the dialog.
 */
package com.fz.module.lightlesson.detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Route(path = "/lightLesson/lessonAllComplete", extras = 1)
public class LessonAllCompleteActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String courseId;
    @Autowired
    String lessonDetailId;
    @Autowired
    String lessonId;
    @Autowired
    boolean isHaveLearnResult;
    @Autowired
    boolean isTodayLesson;
    @Autowired
    String lessonTitle;
    @Autowired
    int level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A supported patch takes over onCreate entirely, skipping even super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8631,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        // Injection must happen before the dialog is built, because the constructor receives these
        // fields by value; before this call they still hold null, false and 0.
        Router.getInstance().inject(this);

        Dialog dialog = new LessonAllCompleteDialog(this, courseId, lessonDetailId,
                lessonId, isHaveLearnResult, isTodayLesson, lessonTitle, level);

        // Both dialog buttons end in dismiss, so either one closes this activity through this
        // listener.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

        dialog.show();
    }

}
