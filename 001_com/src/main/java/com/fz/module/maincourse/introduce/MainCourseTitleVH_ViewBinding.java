/*
 * Puts the five views of a title row into the MainCourseTitleVH fields, looking each up by id in
 * the source view. ButterKnife's Utils throws if a view is missing or, for the TextView fields,
 * has another type. unbind nulls all five fields and releases target, and a second call throws.
 */
package com.fz.module.maincourse.introduce;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MainCourseTitleVH target;

    @UiThread
    public MainCourseTitleVH_ViewBinding(MainCourseTitleVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTryToSee = Utils.findRequiredViewAsType(source, R.id.tv_try_to_see, "field 'mTvTryToSee'", TextView.class);
        target.mTvHaveSubject = Utils.findRequiredViewAsType(source, R.id.tv_have_subject, "field 'mTvHaveSubject'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvLessonCount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_count, "field 'mTvLessonCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports this call as supported, unbind returns early, and target and all
        // five fields stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainCourseTitleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind throws instead of clearing
        // the fields twice.
        this.target = null;

        target.mTvTitle = null;
        target.mTvTryToSee = null;
        target.mTvHaveSubject = null;
        target.mViewLine = null;
        target.mTvLessonCount = null;
    }
}
