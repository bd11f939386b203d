/*
 * Connects StudyReportFragment to the views of its layout and to its two click targets. The
 * constructor looks up each view by id, checks its type and stores it in the fragment's field. The
 * back and share views also get a debouncing click listener that calls onViewClicked. unbind
 * reverses this by clearing the fields and the listeners, and it can run only once.
 */
package com.fz.module.maincourse.studyReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.maincourse.R;

public class StudyReportFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as released.
     */
    private StudyReportFragment target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View imgBackView;
    private View shareView;

    public StudyReportFragment_ViewBinding(final StudyReportFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is missing or the view has the wrong type,
        // and the quoted text names the field in the error.
        target.mSrvReport = Utils.findRequiredViewAsType(source, R.id.srv_report, "field 'mSrvReport'", SwipeRefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StudyReportFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrvReport = null;
        target.mImgBack = null;
        target.mTvReportTitle = null;
        target.mTvShare = null;
        target.mViewLine = null;
        target.mLayoutToolbar = null;

        // Removing the listeners drops their references to the fragment.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
