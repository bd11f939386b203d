/*
 * Connects LessonTestFragment's annotated fields to views found in its layout and sends clicks on
 * four of them to the fragment's onViewClicked. The constructor looks each view up by id and fails
 * if a required view is absent or of the wrong type. It keeps the four clickable views so unbind
 * can detach their listeners later. unbind clears every bound field and listener and may run only
 * once.
 */
package com.fz.module.maincourse.lessonTest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonTestFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Nulled by unbind, so a null here means the bindings are already gone.
   */
  private LessonTestFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these four views.
   */
  private View imgLeftView;
  private View originalVoiceView;
  private View nextView;
  private View tipLayoutView;

  public LessonTestFragment_ViewBinding(final LessonTestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and castView throws when the view
    // is not an ImageView. The description string names the field in that error.
    target.mImgLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onViewClicked'"), R.id.img_left, "field 'mImgLeft'", ImageView.class);
    imgLeftView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 11634, new Class[]{View.class}, Void.TYPE).isSupported) return;
        // All four listeners pass the clicked view to the same onViewClicked, which has to tell
        // them apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvOriginalVoice = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_original_voice, "field 'mTvOriginalVoice' and method 'onViewClicked'"), R.id.tv_original_voice, "field 'mTvOriginalVoice'", TextView.class);
    originalVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 11635, new Class[]{View.class}, Void.TYPE).isSupported) return;
        target.onViewClicked(p0);
      }
    });
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
    target.mTvNext = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'"), R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 11636, new Class[]{View.class}, Void.TYPE).isSupported) return;
        target.onViewClicked(p0);
      }
    });
    target.viewMark = Utils.findRequiredView(source, R.id.viewMark, "field 'viewMark'");
    // Bound as a plain View, so no type check applies; it still gets a click listener like the
    // three views above.
    target.mLayoutTip = view = Utils.findRequiredView(source, R.id.layout_tip, "field 'mLayoutTip' and method 'onViewClicked'");
    tipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 11637, new Class[]{View.class}, Void.TYPE).isSupported) return;
        target.onViewClicked(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mViewMarkScore = Utils.findRequiredView(source, R.id.view_mark_score, "field 'mViewMarkScore'");
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredView(source, R.id.layout_score, "field 'mLayoutScore'");
    target.mLayoutScoreBg = Utils.findRequiredView(source, R.id.layout_score_bg, "field 'mLayoutScoreBg'");
    // A ConstraintLayout Group, which sets visibility for all the views it references at once.
    target.mGroupWaiting = Utils.findRequiredViewAsType(source, R.id.group_waiting, "field 'mGroupWaiting'", Group.class);
    target.mPbWaiting = Utils.findRequiredViewAsType(source, R.id.pb_waiting, "field 'mPbWaiting'", ProgressBar.class);
    target.mTvLoadingProgress = Utils.findRequiredViewAsType(source, R.id.tv_loading_progress, "field 'mTvLoadingProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11633, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    LessonTestFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.mImgLeft = null;
    target.mTvProgress = null;
    target.mTvOriginalVoice = null;
    target.mLayoutRoot = null;
    target.mTvNext = null;
    target.viewMark = null;
    target.mLayoutTip = null;
    target.mTvTip = null;
    target.mViewMarkScore = null;
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mLayoutScoreBg = null;
    target.mGroupWaiting = null;
    target.mPbWaiting = null;
    target.mTvLoadingProgress = null;

    // Each listener captures the fragment, so removing them lets the fragment be freed even if the
    // views live on.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    originalVoiceView.setOnClickListener(null);
    originalVoiceView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    tipLayoutView.setOnClickListener(null);
    tipLayoutView = null;
  }
}
