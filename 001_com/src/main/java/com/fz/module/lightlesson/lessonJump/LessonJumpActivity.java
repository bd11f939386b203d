/*
 * Shows a full-screen translucent screen with a waiting dialog while a presenter checks a lesson
 * course, then closes itself and routes onward. onCreate builds the presenter with the injected
 * lessonCourseId and starts it. The presenter answers through the View callbacks, each of which
 * dismisses the dialog and finishes this activity; all but onLoadError then open the lesson
 * introduction, the purchased-course main page or a collage URL.
 */
package com.fz.module.lightlesson.lessonJump;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Route(path = "/lightLesson/jump")
public class LessonJumpActivity extends BaseActivity implements LessonJumpContact.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LessonJumpContact.Presenter presenter;
    private WaitDialog loadingDialog;
    @Autowired
    String lessonCourseId;
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;
    @Autowired
    String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10219, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection comes before the presenter is built because lessonCourseId is passed to it,
        // and from and mDependence are read later in the callbacks.
        Router.getInstance().inject(this);
        // Title removal is requested before setContentView, since window features must be set
        // before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.module_lightlesson_activity_transparent);
        // On API 19 and above the status bar is translucent, so the root view fits system windows
        // and clips to its padding to stay below it.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup contentView = findViewById(android.R.id.content);
            ViewGroup mContentView = (ViewGroup) contentView.getChildAt(0);
            mContentView.setFitsSystemWindows(true);
            mContentView.setClipToPadding(true);
        }
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height of -1 (MATCH_PARENT) make the window fill the screen, with its content
        // anchored to the bottom.
        lp.width = -1;
        lp.height = -1;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);


        RelativeLayout layoutRoot = findViewById(R.id.layout_root);

        presenter = new LessonJumpPresenter(this, DataInjection.provideRepository(), DataInjection
                .provideSchedulerProvider(), lessonCourseId);
        Injection.createEmptyView(this, presenter);
        // Every callback dismisses loadingDialog, which is only assigned just after this call
        // starts the check.
        presenter.subscribe();

        loadingDialog = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        loadingDialog.show();
    }

    @Override
    public void onLoadError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingDialog.dismiss();
        LessonJumpActivity.this.finish();
    }

    @Override
    public void openLesson(String lessonCourseId) {
        if (PatchProxy.proxy(new Object[]{lessonCourseId}, this, changeQuickRedirect, false, 10222, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingDialog.dismiss();
        LessonJumpActivity.this.finish();
        // The activity finishes before routing; from is forwarded so the next screen receives the
        // same source value.
        LightLessonRouter.openLessonIntroduce(lessonCourseId, from);
    }

    @Override
    public void openPurchased(String lessonCourseId) {
        if (PatchProxy.proxy(new Object[]{lessonCourseId}, this, changeQuickRedirect, false, 10223, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingDialog.dismiss();
        LessonJumpActivity.this.finish();
        LightLessonRouter.openMain(lessonCourseId, from);
    }

    @Override
    public void openCollage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 10224, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingDialog.dismiss();
        LessonJumpActivity.this.finish();
        // mDependence, filled by routing, opens the collage url with this activity as the context.
        mDependence.openCourse(this, url);
    }

    @Override
    public void setPresenter(LessonJumpContact.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 10225, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to bindPresenter, which does nothing, so the presenter handed over by the
        // constructor is not kept here; onCreate holds its own reference.
        bindPresenter(presenter);
    }

    public void bindPresenter(LessonJumpContact.Presenter presenter) {
    }
}
