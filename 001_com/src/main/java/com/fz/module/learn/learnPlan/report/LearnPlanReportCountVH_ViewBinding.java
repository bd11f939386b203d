/*
 * Binds the views of a report count layout to fields of a LearnPlanReportCountVH and routes taps
 * on its two image views to the holder's single onViewClicked handler. The constructor does every
 * lookup and listener wiring at once, and unbind reverses it; a second unbind throws.
 */
package com.fz.module.learn.learnPlan.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanReportCountVH_ViewBinding implements Unbinder {
    /**
     * Static redirect handed to PatchProxy; each inner listener class carries its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanReportCountVH target;

    /**
     * Kept so unbind can still detach the listeners after the target's fields are nulled.
     */
    private View viewSeeUnKnowWord;
    private View viewOpenVip;

    public LearnPlanReportCountVH_ViewBinding(final LearnPlanReportCountVH target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view is of another type; the
        // quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        // Fetched as a plain View first so one reference serves both the typed field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.img_see_un_know_word, "field 'mImgSeeUnKnowWord' and method 'onViewClicked'");
        target.mImgSeeUnKnowWord = Utils.castView(view, R.id.img_see_un_know_word, "field 'mImgSeeUnKnowWord'", ImageView.class);
        viewSeeUnKnowWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When the patch proxy reports the call as supported, the click is not forwarded
                // to the holder.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7313, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Both images share this handler, so the holder tells them apart by the view
                // passed in.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_open_vip, "field 'mImgOpenVip' and method 'onViewClicked'");
        target.mImgOpenVip = Utils.castView(view, R.id.img_open_vip, "field 'mImgOpenVip'", ImageView.class);
        viewOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7314, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7312, new Class[0], void.class).isSupported) {
            return;
        }
        LearnPlanReportCountVH target = this.target;
        // A null target marks an earlier unbind, so a repeat call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCount = null;
        target.mTvUnit = null;
        target.mImgSeeUnKnowWord = null;
        target.mImgOpenVip = null;

        // Clearing the listener drops the anonymous class's hold on the old target.
        viewSeeUnKnowWord.setOnClickListener(null);
        viewSeeUnKnowWord = null;

        viewOpenVip.setOnClickListener(null);
        viewOpenVip = null;
    }
}
