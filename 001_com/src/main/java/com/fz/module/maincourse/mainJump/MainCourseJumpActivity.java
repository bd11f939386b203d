/*
 * Shows a transparent, full-screen waiting screen that asks the presenter whether the course in
 * lessonCourseId was bought, then closes and opens one of three screens. onCreate fills the routed
 * fields, sets up the window, builds the presenter with the repository and scheduler provider,
 * starts the check and shows a wait dialog. Each presenter callback dismisses that dialog and
 * finishes this activity before it opens the next screen. onDestroy disposes any check that is
 * still running.
 */
package com.fz.module.maincourse.mainJump;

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
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.MainCourseRouter;
import com.fz.module.maincourse.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;

@Route(path = "/mainCourse/jump")
public class MainCourseJumpActivity extends BaseActivity implements MainCourseJumpContact.View {

    @Autowired
    String lessonCourseId;

    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    private WaitDialog waitDialog;
    private MainCourseJumpContact.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This must run before the presenter is built, because it fills lessonCourseId and
        // mCompatService from the intent and the router.
        Router.getInstance().inject(this);

        // A window feature has to be requested before setContentView, so this call comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.module_maincourse_activity_transparent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            // The first child of the content frame is the root of the inflated layout; fitting
            // system windows gives it top padding for the translucent status bar, and
            // clipToPadding keeps its children out of that padding.
            mContentView = (ViewGroup) mContentView.getChildAt(0);

            // 内容布局为系统栏留出空间
            mContentView.setFitsSystemWindows(true);
            mContentView.setClipToPadding(true);
        }

        Window w = this.getWindow();

        // Clearing the decor padding and using MATCH_PARENT for both sides make the window cover
        // the whole screen with no inset, so the bottom gravity matters only if the window ends up
        // smaller.
        w.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams wl = w.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        w.setAttributes(wl);

        RelativeLayout root = findViewById(R.id.layout_root);

        // lessonCourseId is the id the presenter checks and later passes back to openCourse or
        // openPurchasedCourse.
        presenter = new MainCourseJumpPresenter(this, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), lessonCourseId);

        presenter.subscribe();
        // The translucent, title-less theme keeps the dialog background see-through over the
        // transparent activity.
        waitDialog = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        waitDialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a purchase check still running, so its reply never reaches the closed screen.
        presenter.unsubscribe();
    }

    /**
     * The presenter is already held from onCreate, so the call that its constructor makes here
     * needs no handling.
     */
    @Override
    public void setPresenter(MainCourseJumpContact.Presenter presenter) {

    }

    /**
     * onCreate shows the wait dialog itself, so the load-start signal needs no action.
     */
    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFailed() {
        // On a failed check the screen only closes and opens nothing else.
        waitDialog.dismiss();
        finish();
    }

    @Override
    public void openCourse(String courseId) {
        waitDialog.dismiss();
        finish();
        MainCourseRouter.openIntroduce(courseId);
    }

    @Override
    public void openPurchasedCourse(String courseId) {
        waitDialog.dismiss();
        finish();
        MainCourseRouter.openMainCourseDetail(courseId);
    }

    @Override
    public void openCollage(String collageLink) {
        waitDialog.dismiss();
        finish();
        mCompatService.openTextPage(this, collageLink);
    }
}
