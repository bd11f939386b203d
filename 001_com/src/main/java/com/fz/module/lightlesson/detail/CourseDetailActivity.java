/*
 * Hosts a single course detail fragment at the route /lightLesson/lessonDetail and wires it to a
 * presenter. Routed extras such as courseId, lessonDetailId, the isTryListen, isTodayLesson and
 * isLessonTimes flags, level and from are injected into package-private fields by Router in
 * initViews. onCreate then sets up the status bar and SoundHelper and passes those fields to a new
 * CourseDetailPresenter. createFragment supplies a CourseDetailFragment, and activity results are
 * forwarded to that fragment.
 */
package com.fz.module.lightlesson.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/lightLesson/lessonDetail", extras = 1)
public class CourseDetailActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired
    String courseId;
    @Autowired
    String lessonDetailId;
    @Autowired
    boolean isTryListen;
    @Autowired
    boolean isTodayLesson;
    @Autowired
    int level;
    @Autowired
    String from;
    @Autowired
    boolean isLessonTimes;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Fills the @Autowired fields from the Intent; the presenter built in onCreate reads them,
        // so this must have run before that point for the extras to reach it.
        Router.getInstance().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8564, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The result goes to the base class first and then to the hosted fragment, which must be a
        // CourseDetailFragment for the cast to succeed.
        super.onActivityResult(requestCode, resultCode, data);
        ((CourseDetailFragment)fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8563, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        //设置状态栏
        SystemBarHelper.immersiveStatusBar(this, 1f);
        // Tints the status bar transparent with zero alpha on top of the immersive mode set just
        // before, so the content behind the bar shows through.
        SystemBarHelper.tintStatusBar(this, Color.TRANSPARENT, 0f);
        // SoundHelper is initialised with this activity before the presenter is created.
        SoundHelper.getInstance().init(this);
        // Casts the hosted fragment to CourseDetailContract.View, so the fragment from
        // createFragment must implement that contract; the presenter instance is not stored in
        // this activity.
        new CourseDetailPresenter((CourseDetailContract.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), courseId, lessonDetailId,
                isTryListen, isTodayLesson, isLessonTimes, level, from);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8567, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // Routes fragment creation through createDetailFragment, so that method decides the hosted
        // fragment type.
        return createDetailFragment();
    }

    public CourseDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8565, new Class[0], CourseDetailFragment.class);
        if (result.isSupported) {
            return (CourseDetailFragment) result.result;
        }
        return CourseDetailFragment.newInstance();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }
}
