/*
 * Connects a LearnPlanReportFragment to its inflated layout. The constructor finds each view by id
 * in source, casts it and stores it in a fragment field, and routes clicks on the share button to
 * the fragment's onViewClicked. unbind reverses this: it nulls every field it set and detaches the
 * share listener. It may run only once, because a second call throws. The fragment's view fields
 * hold views only between construction, which must follow inflation, and unbind.
 */
package com.fz.module.learn.learnPlan.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.view.IndicatorView;
import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifTextView;

public class LearnPlanReportFragment_ViewBinding implements Unbinder {
    /**
     * Patch hook: when a patch supplies a replacement, PatchProxy.proxy reports isSupported and
     * the method returns before its own body runs; the same pattern guards every method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound; unbind sets it to null, which also marks the binding as spent.
     */
    private LearnPlanReportFragment target;

    /**
     * Kept so unbind can remove the click listener, since the anonymous listener captures the
     * fragment and would otherwise keep it reachable from the view.
     */
    private View shareView;

    public LearnPlanReportFragment_ViewBinding(final LearnPlanReportFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // from source or the view has another type, so a layout change that drops or retypes one
        // of these ids fails here at bind time rather than later as a null.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", GifTextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTitleCompleteProgress = Utils.findRequiredViewAsType(source, R.id.tv_title_complete_progress, "field 'mTvTitleCompleteProgress'", TextView.class);
        target.mPbComplete = Utils.findRequiredViewAsType(source, R.id.pb_complete, "field 'mPbComplete'", ProgressBar.class);
        target.mTvProgressPercent = Utils.findRequiredViewAsType(source, R.id.tv_progress_percent, "field 'mTvProgressPercent'", TextView.class);
        target.mTvProgressCount = Utils.findRequiredViewAsType(source, R.id.tv_progress_count, "field 'mTvProgressCount'", TextView.class);
        target.mRvCount = Utils.findRequiredViewAsType(source, R.id.rv_count, "field 'mRvCount'", RecyclerView.class);
        target.mTvTitleDailyCompletion = Utils.findRequiredViewAsType(source, R.id.tv_title_daily_completion, "field 'mTvTitleDailyCompletion'", TextView.class);
        target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        target.mTvTitleDailyDubCount = Utils.findRequiredViewAsType(source, R.id.tv_title_daily_dub_count, "field 'mTvTitleDailyDubCount'", TextView.class);
        target.mRvDailyDub = Utils.findRequiredViewAsType(source, R.id.rv_daily_dub, "field 'mRvDailyDub'", RecyclerView.class);
        target.mTvTitleDailyDubDuration = Utils.findRequiredViewAsType(source, R.id.tv_title_daily_dub_duration, "field 'mTvTitleDailyDubDuration'", TextView.class);
        target.mRvDailyDubDuration = Utils.findRequiredViewAsType(source, R.id.rv_daily_dub_duration, "field 'mRvDailyDubDuration'", RecyclerView.class);
        target.mImgOpenVip = Utils.findRequiredViewAsType(source, R.id.img_open_vip, "field 'mImgOpenVip'", ImageView.class);
        target.mLayoutTitleScore = Utils.findRequiredViewAsType(source, R.id.layout_title_score, "field 'mLayoutTitleScore'", LinearLayout.class);
        target.mSvRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mSvRoot'", ScrollView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        View view;
        // tv_share is bound to both a field and a click method, so it is found once as a plain
        // View, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        shareView = view;
        // DebouncingOnClickListener ignores further clicks until a post to the main thread
        // re-enables them, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                // If a patch handles the click, the fragment's own handler is skipped.
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 7340, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
        target.mTvOpenVipTip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_tip, "field 'mTvOpenVipTip'", TextView.class);
        target.mTvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'mTvMaxScore'", TextView.class);
        target.mTvMinScore = Utils.findRequiredViewAsType(source, R.id.tv_min_score, "field 'mTvMinScore'", TextView.class);
        target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
        target.mViewRingMaxScore = Utils.findRequiredViewAsType(source, R.id.view_ring_max_score, "field 'mViewRingMaxScore'", ScoreRingView.class);
        target.mViewRingMinScore = Utils.findRequiredViewAsType(source, R.id.view_ring_min_score, "field 'mViewRingMinScore'", ScoreRingView.class);
        target.mViewRingAvgScore = Utils.findRequiredViewAsType(source, R.id.view_ring_avg_score, "field 'mViewRingAvgScore'", ScoreRingView.class);
        target.mVpCompletion = Utils.findRequiredViewAsType(source, R.id.vp_completion, "field 'mVpCompletion'", ViewPager.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'mIndicatorView'", IndicatorView.class);
        target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A patched unbind, when present, replaces the whole teardown below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanReportFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind call fails the check above.
        this.target = null;

        // Nulling each view field lets the views be collected while the fragment object lives on;
        // fragment code that reads these fields after unbind sees null.
        target.mImgHead = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvTitleCompleteProgress = null;
        target.mPbComplete = null;
        target.mTvProgressPercent = null;
        target.mTvProgressCount = null;
        target.mRvCount = null;
        target.mTvTitleDailyCompletion = null;
        target.mTvMonth = null;
        target.mTvTitleDailyDubCount = null;
        target.mRvDailyDub = null;
        target.mTvTitleDailyDubDuration = null;
        target.mRvDailyDubDuration = null;
        target.mImgOpenVip = null;
        target.mLayoutTitleScore = null;
        target.mSvRoot = null;
        target.mProgressBar = null;
        target.mTvShare = null;
        target.mLayoutRoot = null;
        target.mTvOpenVipTip = null;
        target.mTvMaxScore = null;
        target.mTvMinScore = null;
        target.mTvAvgScore = null;
        target.mViewRingMaxScore = null;
        target.mViewRingMinScore = null;
        target.mViewRingAvgScore = null;
        target.mVpCompletion = null;
        target.mIndicatorView = null;
        target.mImgCheck = null;

        // The listener captured target, so leaving it attached would keep the fragment reachable
        // from the view tree.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
