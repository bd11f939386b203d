/*
 * Binds the views of a lesson video layout to fields of LessonVideoFragment and sends clicks on
 * nine views to the fragment's one onViewClicked handler. The constructor looks up each view by id
 * under the source view and assigns it to the fragment. For each clickable view it also keeps the
 * view in a field of this binder and installs a debouncing listener. unbind reverses this by
 * nulling the fragment's fields and detaching every listener, and it succeeds only once per
 * binder. Each method and listener first offers its call to PatchProxy and runs its own body only
 * when that call is reported unsupported.
 */
package com.fz.module.maincourse.lessonVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds the bound fragment and the clickable views so that unbind can later clear the fragment's
 * references and remove the listeners it installed.
 */
public class LessonVideoFragment_ViewBinding implements Unbinder {
    /**
     * Static redirect slot passed to every PatchProxy.proxy call in this class's own methods; each
     * anonymous listener declares a separate slot of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect a second
     * call.
     */
    private LessonVideoFragment fragment;

    /**
     * The nine View fields below keep only the views that received a click listener. Four of them
     * (back, normal, high and super) are never stored on the fragment, so these fields are the
     * only way unbind can reach them.
     */
    private View tvVideoSuperView;

    private View layoutVideoSharpnessView;

    private View imgPlayPauseView;

    private View imgPlayPauseSmallView;

    private View imgBackLoadingView;

    private View imgBackView;

    private View tvVideoSharpnessView;

    private View tvVideoNormalView;

    private View tvVideoHighView;

    /**
     * Every lookup is "required", so a missing id or a view of the wrong class throws at once. The
     * quoted description names the fragment field or method that needed the view and appears in
     * that exception.
     */
    public LessonVideoFragment_ViewBinding(final LessonVideoFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
        fragment.mTvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
        fragment.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
        // Looks the view up without a type first because the same view must serve as both a typed
        // ImageView field and a click target; castView then checks the type separately.
        View view = Utils.findRequiredView(source, R.id.img_play_pause_small, "field 'mImgPlayPauseSmall' and method 'onViewClicked'");
        fragment.mImgPlayPauseSmall = Utils.castView(view, R.id.img_play_pause_small, "field 'mImgPlayPauseSmall'", ImageView.class);
        this.imgPlayPauseSmallView = view;
        // DebouncingOnClickListener calls doClick only for the first click until its re-enable
        // step has run, so quick repeated taps do not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // If a patch handles the click, isSupported is true and the fragment is not
                // called. Otherwise the view is forwarded unchanged, so onViewClicked must tell
                // the source apart by its id.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11951, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        fragment.mSbPlayer = Utils.findRequiredViewAsType(source, R.id.sb_player, "field 'mSbPlayer'", AppCompatSeekBar.class);
        fragment.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        fragment.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.img_play_pause, "field 'mImgPlayPause' and method 'onViewClicked'");
        fragment.mImgPlayPause = Utils.castView(view2, R.id.img_play_pause, "field 'mImgPlayPause'", ImageView.class);
        this.imgPlayPauseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11952, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        fragment.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        // The progress cover is bound as RoundCornerImageView, so the layout must use that class
        // for progressCover or the required lookup throws.
        fragment.mProgressCover = Utils.findRequiredViewAsType(source, R.id.progressCover, "field 'mProgressCover'", RoundCornerImageView.class);
        fragment.mProgressBg = Utils.findRequiredViewAsType(source, R.id.progressBg, "field 'mProgressBg'", ImageView.class);
        fragment.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", RelativeLayout.class);
        fragment.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'mTvPercent'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.img_back_loading, "field 'mImageBackLoading' and method 'onViewClicked'");
        fragment.mImageBackLoading = Utils.castView(view3, R.id.img_back_loading, "field 'mImageBackLoading'", ImageView.class);
        this.imgBackLoadingView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11953, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        fragment.mTvVideoPreviewTime = Utils.findRequiredViewAsType(source, R.id.tv_video_preview_time, "field 'mTvVideoPreviewTime'", TextView.class);
        // Bound as a plain View with no cast, so any view class under this id is accepted.
        fragment.mViewVideoPreviewMask = Utils.findRequiredView(source, R.id.view_video_preview_mask, "field 'mViewVideoPreviewMask'");
        fragment.mPbVideoWaiting = Utils.findRequiredViewAsType(source, R.id.pb_video_waiting, "field 'mPbVideoWaiting'", ProgressBar.class);
        // The sharpness layout is stored as a plain View with no castView step. It is both
        // assigned to the fragment and kept here for listener removal.
        View view4 = Utils.findRequiredView(source, R.id.layout_video_sharpness, "field 'mLayoutVideoSharpness' and method 'onViewClicked'");
        fragment.mLayoutVideoSharpness = view4;
        this.layoutVideoSharpnessView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11954, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_video_sharpness, "field 'mTvVideoSharpness' and method 'onViewClicked'");
        fragment.mTvVideoSharpness = Utils.castView(view5, R.id.tv_video_sharpness, "field 'mTvVideoSharpness'", TextView.class);
        this.tvVideoSharpnessView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11955, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        // The back button, the three sharpness options and the super option are bound only for
        // clicks. The fragment gets no field for them, and the lookup still fails if their ids are
        // absent.
        View view6 = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        this.imgBackView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11956, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        // The normal, high and super options share onViewClicked with every other bound view. The
        // handler receives the clicked view and must branch on its id to pick a sharpness.
        View view7 = Utils.findRequiredView(source, R.id.tv_video_normal, "method 'onViewClicked'");
        this.tvVideoNormalView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11957, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_video_high, "method 'onViewClicked'");
        this.tvVideoHighView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11958, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tv_video_super, "method 'onViewClicked'");
        this.tvVideoSuperView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11959, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When a patch handles unbind, none of the clearing below runs and the binder stays bound.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11950, new Class[0], Void.TYPE).isSupported) {
            LessonVideoFragment lessonVideoFragment = this.fragment;
            // A null fragment means unbind already ran, and that case falls through to the
            // exception below.
            if (lessonVideoFragment != null) {
                // Clears the binder's own reference first, so a second unbind call sees null and
                // fails, even though the remaining steps follow.
                this.fragment = null;
                // Nulls every fragment field the constructor assigned, including
                // mImgPlayPauseSmall and mLayoutVideoSharpness, so the fragment no longer holds
                // the destroyed view tree.
                lessonVideoFragment.mVideoView = null;
                lessonVideoFragment.mTvLessonTitle = null;
                lessonVideoFragment.mLayoutTop = null;
                lessonVideoFragment.mImgPlayPauseSmall = null;
                lessonVideoFragment.mSbPlayer = null;
                lessonVideoFragment.mTvEndTime = null;
                lessonVideoFragment.mLayoutBottom = null;
                lessonVideoFragment.mImgPlayPause = null;
                lessonVideoFragment.mImgCover = null;
                lessonVideoFragment.mProgressCover = null;
                lessonVideoFragment.mProgressBg = null;
                lessonVideoFragment.mProgressLayout = null;
                lessonVideoFragment.mTvPercent = null;
                lessonVideoFragment.mImageBackLoading = null;
                lessonVideoFragment.mTvVideoPreviewTime = null;
                lessonVideoFragment.mViewVideoPreviewMask = null;
                lessonVideoFragment.mPbVideoWaiting = null;
                lessonVideoFragment.mLayoutVideoSharpness = null;
                lessonVideoFragment.mTvVideoSharpness = null;
                // Removes each listener before dropping the view, because a view that outlives
                // this binder would otherwise keep a listener that still refers to the fragment.
                // All nine clickable views are handled, including those that never had a fragment
                // field.
                this.imgPlayPauseSmallView.setOnClickListener(null);
                this.imgPlayPauseSmallView = null;
                this.imgPlayPauseView.setOnClickListener(null);
                this.imgPlayPauseView = null;
                this.imgBackLoadingView.setOnClickListener(null);
                this.imgBackLoadingView = null;
                this.layoutVideoSharpnessView.setOnClickListener(null);
                this.layoutVideoSharpnessView = null;
                this.tvVideoSharpnessView.setOnClickListener(null);
                this.tvVideoSharpnessView = null;
                this.imgBackView.setOnClickListener(null);
                this.imgBackView = null;
                this.tvVideoNormalView.setOnClickListener(null);
                this.tvVideoNormalView = null;
                this.tvVideoHighView.setOnClickListener(null);
                this.tvVideoHighView = null;
                this.tvVideoSuperView.setOnClickListener(null);
                this.tvVideoSuperView = null;
                return;
            }
            // A second call to unbind, or any call after a successful one, ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
