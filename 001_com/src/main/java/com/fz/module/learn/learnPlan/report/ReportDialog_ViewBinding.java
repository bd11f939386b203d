/*
 * Wires ReportDialog's views for ButterKnife. The constructor finds the content text view and the
 * report button in the given root view, puts the text view on the dialog, and passes debounced
 * clicks on to onViewClicked. unbind undoes this once, clearing the dialog field and removing the
 * click listener.
 */
package com.fz.module.learn.learnPlan.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportDialog_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ReportDialog target;

    private View viewSeeReport;

    public ReportDialog_ViewBinding(final ReportDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted text names the field in that error.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_see_report, "method 'onViewClicked'");
        viewSeeReport = view;
        // The debouncing listener drops clicks that come in quick succession, so a fast double tap
        // opens the report only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7360, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportDialog target = this.target;
        // A second unbind throws rather than doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;

        // The listener is removed before the reference is dropped, so a later click cannot reach
        // the released dialog.
        viewSeeReport.setOnClickListener(null);
        viewSeeReport = null;

    }
}
