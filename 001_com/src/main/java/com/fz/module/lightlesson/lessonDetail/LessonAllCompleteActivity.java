/*
 * Routed screen that exists only to host the completion dialog: it reads its launch extras, builds
 * LessonAllCompleteDialog from them, and closes itself once the dialog is dismissed.
 */
package com.fz.module.lightlesson.lessonDetail;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;

@Route(path = "/lightLesson/lessonAllComplete", extras = 1)
public class LessonAllCompleteActivity extends BaseActivity{

    @Autowired
    String courseId;
    @Autowired
    String lessonDetailId;
    @Autowired
    String lessonId;
    @Autowired
    boolean isTodayLesson;
    @Autowired
    boolean isHaveLearnResult;//是否有学习结果
    @Autowired
    String lessonTitle;
    @Autowired
    int level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        // Injection must run before the dialog is built, because the constructor receives these
        // fields; run later, the dialog would get null strings, false and zero.
        Router.getInstance().inject(this);
        LessonAllCompleteDialog dialog = new LessonAllCompleteDialog(this, courseId, lessonDetailId, lessonId, isHaveLearnResult, isTodayLesson, lessonTitle, level);
        // Finishing on dismiss ties this screen's life to the dialog, so the close icon and the
        // result button both leave it too.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }
}
