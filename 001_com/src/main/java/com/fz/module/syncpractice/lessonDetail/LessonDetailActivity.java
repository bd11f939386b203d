/*
 * Hosts the lesson practice screen reached through the router path /syncPractice/lessonPractice.
 * The route parameters land in the @Autowired fields. onCreate then builds a LessonDetailPresenter
 * around the hosted fragment, and createFragment passes the same values to the fragment, so both
 * work on one lesson.
 */
package com.fz.module.syncpractice.lessonDetail;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.DataInjection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/syncPractice/lessonPractice")
public class LessonDetailActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String lessonId;
    @Autowired
    String unitId;
    @Autowired
    String bookId;
    @Autowired
    String partId;
    @Autowired
    String bookTitle;
    @Autowired
    String unitTitle;
    @Autowired
    String lessonTitle;
    @Autowired
    String albumId;
    @Autowired
    String albumTitle;

    @Override
    public void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14865, new Class[0], Void.TYPE).isSupported) {
            super.initViews();
            // Fills the @Autowired fields from the launch intent. createFragment and the presenter
            // read these fields, so they get null values if this has not happened first.
            Router.getInstance().inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14866, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            SystemBarHelper.setStatusBarDarkMode(this);
            // -1 is the color int 0xFFFFFFFF, opaque white.
            SystemBarHelper.tintStatusBar(this, -1, 0.0F);
            // The fragment is cast to LessonDetailContract.View, so the fragment created here must
            // implement it. The presenter takes bookId before unitId, unlike createFragment, and
            // receives neither partId nor bookTitle.
            new LessonDetailPresenter((LessonDetailContract.View) this.fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), this.lessonId, this.bookId, this.unitId, this.albumId, this.albumTitle, this.unitTitle, this.lessonTitle);
        }
    }

    @Override
    public LessonDetailFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14867, new Class[0], LessonDetailFragment.class);
        return proxyResult.isSupported ? (LessonDetailFragment) proxyResult.result : LessonDetailFragment.newInstance(this.lessonId, this.unitId, this.bookId, this.partId, this.bookTitle, this.unitTitle, this.lessonTitle, this.albumId, this.albumTitle);
    }
}
