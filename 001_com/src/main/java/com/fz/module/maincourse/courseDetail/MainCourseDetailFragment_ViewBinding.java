/*
 * Connects MainCourseDetailFragment to its inflated layout: the constructor finds each required
 * view, stores six of them in the fragment's fields, and routes clicks on four views to
 * onViewClicked. unbind reverses this by clearing the fields and removing the listeners, and can
 * run only once per binding. Each numbered guard returns early when changeQuickRedirect handles
 * the call.
 */
package com.fz.module.maincourse.courseDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared on unbind; a null target is how a second unbind is detected.
     */
    private MainCourseDetailFragment target;
    /**
     * The four clickable views are kept only so unbind can detach their listeners.
     */
    private View tvReportView;
    private View imgContactTeacherView;
    private View imgBackView;
    private View tvWrongBookView;

    public MainCourseDetailFragment_ViewBinding(final MainCourseDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from source, so a layout without these ids cannot be bound.
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mSrvCourse = Utils.findRequiredViewAsType(source, R.id.srv_course, "field 'mSrvCourse'", SwipeRefreshRecyclerView.class);
        target.mTvCountCourse = Utils.findRequiredViewAsType(source, R.id.tv_count_course, "field 'mTvCountCourse'", TextView.class);
        // tv_report is both a field and a click target, so it is found once, cast separately, and
        // kept in tvReportView.
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'mTvReport' and method 'onViewClicked'");
        target.mTvReport = Utils.castView(view, R.id.tv_report, "field 'mTvReport'", TextView.class);
        tvReportView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // queued re-enable, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11191, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_contact_teacher, "field 'mImgContactTeacher' and method 'onViewClicked'");
        target.mImgContactTeacher = Utils.castView(view, R.id.img_contact_teacher, "field 'mImgContactTeacher'", ImageView.class);
        imgContactTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11192, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        // img_back and tv_wrong_book have no fragment field; only their listeners and view
        // references are kept.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11193, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wrong_book, "method 'onViewClicked'");
        tvWrongBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11194, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11190, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainCourseDetailFragment target = this.target;
        // A second unbind throws IllegalStateException because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop the old view tree after onDestroyView.
        target.mTvCourseTitle = null;
        target.mSrvCourse = null;
        target.mTvCountCourse = null;
        target.mTvReport = null;
        target.mImgBg = null;
        target.mImgContactTeacher = null;
        // Listeners are removed before the references are dropped, so the views no longer hold the
        // fragment through onViewClicked.
        tvReportView.setOnClickListener(null);
        tvReportView = null;
        imgContactTeacherView.setOnClickListener(null);
        imgContactTeacherView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvWrongBookView.setOnClickListener(null);
        tvWrongBookView = null;
    }
}
