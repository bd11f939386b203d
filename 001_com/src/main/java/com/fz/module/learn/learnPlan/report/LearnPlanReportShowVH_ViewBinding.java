/*
 * Connects a LearnPlanReportShowVH to its item view. The constructor assigns each required view to
 * a holder field and routes clicks on tv_open_vip to onViewClicked; unbind undoes both. Binding
 * must follow inflation of the item layout, and unbind may run only once.
 */
package com.fz.module.learn.learnPlan.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanReportShowVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanReportShowVH holder;

    /**
     * tv_open_vip has no field in the holder, so its view is kept here only so unbind can detach
     * the listener.
     */
    private View openVipView;

    public LearnPlanReportShowVH_ViewBinding(final LearnPlanReportShowVH holder, View source) {
        this.holder = holder;

        holder.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        holder.mLayoutOpenVip = Utils.findRequiredViewAsType(source, R.id.layout_open_vip, "field 'mLayoutOpenVip'", LinearLayout.class);
        // Stored as a plain View, so only its presence is checked, not its type.
        holder.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
        holder.mTvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'mTvPlayCount'", TextView.class);
        holder.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        holder.mTvCourseSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_course_subtitle, "field 'mTvCourseSubtitle'", TextView.class);
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        // Throws IllegalStateException if tv_open_vip is missing, naming the click method it was
        // needed for.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
        openVipView = view;
        // Debounced: further clicks are ignored until the main thread re-enables them, so one tap
        // opens the purchase flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 7356, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanReportShowVH holder = this.holder;
        // A repeated unbind throws here because the holder reference was already cleared.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mImgCover = null;
        holder.mLayoutOpenVip = null;
        holder.mViewMask = null;
        holder.mTvPlayCount = null;
        holder.mTvCourseTitle = null;
        holder.mTvCourseSubtitle = null;
        holder.mTvTitle = null;

        // The listener captured holder; removing it stops the view from keeping the holder
        // reachable.
        openVipView.setOnClickListener(null);
        openVipView = null;
    }
}
