/*
 * Binds LearnPlanReportFragment's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each view in the source view by resource id and stores
 * it on the fragment. It also routes clicks on the share view to the fragment's onViewClicked.
 * unbind nulls the same fields and removes that click listener, so the two run in order: construct
 * once per layout, then unbind at most once. unbind and the click callback first pass the call to
 * Robust's PatchProxy and skip their own body when it reports the call as handled.
 */
package refactor.business.learnPlan.report;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifTextView;

import refactor.common.baseUi.FZIndicatorView;

/**
 * An instance holds the fragment only from construction until unbind; after unbind the target
 * field is null and the object cannot be used again.
 */
public class LearnPlanReportFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanReportFragment target;
    /**
     * Kept only so unbind can clear the click listener; the fragment's mTvShare points at the same
     * view.
     */
    private View shareView;

    /**
     * ButterKnife's Utils.findRequiredViewAsType throws IllegalStateException naming the quoted
     * field when an id is missing from source or the view has another type, so the layout must
     * contain every id used here. Fields are filled in the order listed, so a failure part way
     * leaves the earlier fields already set on the fragment.
     */
    public LearnPlanReportFragment_ViewBinding(final LearnPlanReportFragment target, View source) {
        this.target = target;
        target.mImgHead = Utils.findRequiredViewAsType(source, 2131297662, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, 2131301851, "field 'mTvName'", GifTextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, 2131302359, "field 'mTvTime'", TextView.class);
        target.mTvTitleCompleteProgress = Utils.findRequiredViewAsType(source, 2131302372, "field 'mTvTitleCompleteProgress'", TextView.class);
        target.mPbComplete = Utils.findRequiredViewAsType(source, 2131299522, "field 'mPbComplete'", ProgressBar.class);
        target.mTvProgressPercent = Utils.findRequiredViewAsType(source, 2131302027, "field 'mTvProgressPercent'", TextView.class);
        target.mTvProgressCount = Utils.findRequiredViewAsType(source, 2131302024, "field 'mTvProgressCount'", TextView.class);
        target.mRvCount = Utils.findRequiredViewAsType(source, 2131299959, "field 'mRvCount'", RecyclerView.class);
        target.mTvTitleDailyCompletion = Utils.findRequiredViewAsType(source, 2131302374, "field 'mTvTitleDailyCompletion'", TextView.class);
        target.mTvMonth = Utils.findRequiredViewAsType(source, 2131301821, "field 'mTvMonth'", TextView.class);
        target.mTvTitleDailyDubCount = Utils.findRequiredViewAsType(source, 2131302375, "field 'mTvTitleDailyDubCount'", TextView.class);
        target.mRvDailyDub = Utils.findRequiredViewAsType(source, 2131299963, "field 'mRvDailyDub'", RecyclerView.class);
        target.mTvTitleDailyDubDuration = Utils.findRequiredViewAsType(source, 2131302376, "field 'mTvTitleDailyDubDuration'", TextView.class);
        target.mRvDailyDubDuration = Utils.findRequiredViewAsType(source, 2131299964, "field 'mRvDailyDubDuration'", RecyclerView.class);
        target.mImgOpenVip = Utils.findRequiredViewAsType(source, 2131297735, "field 'mImgOpenVip'", ImageView.class);
        target.mLayoutTitleScore = Utils.findRequiredViewAsType(source, 2131298733, "field 'mLayoutTitleScore'", LinearLayout.class);
        target.mSvRoot = Utils.findRequiredViewAsType(source, 2131300401, "field 'mSvRoot'", ScrollView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, 2131299631, "field 'mProgressBar'", ProgressBar.class);
        // The share view is both a field and a click target, so it is found once as a plain View
        // and then cast with castView, which throws if it is not a TextView.
        View view = Utils.findRequiredView(source, 2131302180, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, 2131302180, "field 'mTvShare'", TextView.class);
        shareView = view;
        // DebouncingOnClickListener ignores further clicks, on any view that uses it, until a task
        // posted by the first click re-enables them, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When PatchProxy reports the call as supported, the redirected code has already
                // handled the click and the fragment is not called.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 34800, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Uses the final constructor parameter rather than the field, which unbind nulls;
                // unbind detaches this listener, so no click arrives after that.
                target.onViewClicked();
            }
        });
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, 2131298647, "field 'mLayoutRoot'", ViewGroup.class);
        target.mTvOpenVipTip = Utils.findRequiredViewAsType(source, 2131301934, "field 'mTvOpenVipTip'", TextView.class);
        target.mTvMaxScore = Utils.findRequiredViewAsType(source, 2131301796, "field 'mTvMaxScore'", TextView.class);
        target.mTvMinScore = Utils.findRequiredViewAsType(source, 2131301812, "field 'mTvMinScore'", TextView.class);
        target.mTvAvgScore = Utils.findRequiredViewAsType(source, 2131301203, "field 'mTvAvgScore'", TextView.class);
        target.mViewRingMaxScore = Utils.findRequiredViewAsType(source, 2131302859, "field 'mViewRingMaxScore'", ScoreRingView.class);
        target.mViewRingMinScore = Utils.findRequiredViewAsType(source, 2131302860, "field 'mViewRingMinScore'", ScoreRingView.class);
        target.mViewRingAvgScore = Utils.findRequiredViewAsType(source, 2131302858, "field 'mViewRingAvgScore'", ScoreRingView.class);
        target.mVpCompletion = Utils.findRequiredViewAsType(source, 2131302915, "field 'mVpCompletion'", ViewPager.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, 2131302792, "field 'mIndicatorView'", FZIndicatorView.class);
        target.mLayoutDurationScale = Utils.findRequiredViewAsType(source, 2131298453, "field 'mLayoutDurationScale'", LinearLayout.class);
        target.mImgCheck = Utils.findRequiredViewAsType(source, 2131297578, "field 'mImgCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanReportFragment learnPlanReportFragment = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // silently.
        if (learnPlanReportFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each view field drops the fragment's references to the layout once the binding
        // ends; these are the same fields the constructor set.
        learnPlanReportFragment.mImgHead = null;
        learnPlanReportFragment.mTvName = null;
        learnPlanReportFragment.mTvTime = null;
        learnPlanReportFragment.mTvTitleCompleteProgress = null;
        learnPlanReportFragment.mPbComplete = null;
        learnPlanReportFragment.mTvProgressPercent = null;
        learnPlanReportFragment.mTvProgressCount = null;
        learnPlanReportFragment.mRvCount = null;
        learnPlanReportFragment.mTvTitleDailyCompletion = null;
        learnPlanReportFragment.mTvMonth = null;
        learnPlanReportFragment.mTvTitleDailyDubCount = null;
        learnPlanReportFragment.mRvDailyDub = null;
        learnPlanReportFragment.mTvTitleDailyDubDuration = null;
        learnPlanReportFragment.mRvDailyDubDuration = null;
        learnPlanReportFragment.mImgOpenVip = null;
        learnPlanReportFragment.mLayoutTitleScore = null;
        learnPlanReportFragment.mSvRoot = null;
        learnPlanReportFragment.mProgressBar = null;
        learnPlanReportFragment.mTvShare = null;
        learnPlanReportFragment.mLayoutRoot = null;
        learnPlanReportFragment.mTvOpenVipTip = null;
        learnPlanReportFragment.mTvMaxScore = null;
        learnPlanReportFragment.mTvMinScore = null;
        learnPlanReportFragment.mTvAvgScore = null;
        learnPlanReportFragment.mViewRingMaxScore = null;
        learnPlanReportFragment.mViewRingMinScore = null;
        learnPlanReportFragment.mViewRingAvgScore = null;
        learnPlanReportFragment.mVpCompletion = null;
        learnPlanReportFragment.mIndicatorView = null;
        learnPlanReportFragment.mLayoutDurationScale = null;
        learnPlanReportFragment.mImgCheck = null;
        // Removing the listener drops its captured reference to the fragment; shareView is nulled
        // only afterwards, because the listener has to be cleared through it.
        this.shareView.setOnClickListener(null);
        this.shareView = null;
    }
}
