/*
 * Binds MoreFmTvActivity's two tab label fields to their views and routes clicks on the two
 * labels, the back button and the search button to onViewClicked. Each clicked view is also kept
 * in a field so that unbind can clear its listener. Binding must happen before any click, and
 * unbind may run only once.
 */
package com.fz.module.learn.moreFmTv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.learn.R;

public class MoreFmTvActivity_ViewBinding implements Unbinder {
  private MoreFmTvActivity target;

  private View viewTvFm;

  private View viewTvTv;

  private View viewImgBack;

  private View viewImgSearch;

  @UiThread
  public MoreFmTvActivity_ViewBinding(final MoreFmTvActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_fm, "field 'mTvFm' and method 'onViewClicked'");
    target.mTvFm = Utils.castView(view, R.id.tv_fm, "field 'mTvFm'", TextView.class);
    viewTvFm = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more
    // after the first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tv, "field 'mTvTv' and method 'onViewClicked'");
    target.mTvTv = Utils.castView(view, R.id.tv_tv, "field 'mTvTv'", TextView.class);
    viewTvTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and search views only get a listener, because the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFmTvActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFm = null;
    target.mTvTv = null;

    // Clearing each listener drops the anonymous listener's reference to the activity held by that
    // view.
    viewTvFm.setOnClickListener(null);
    viewTvFm = null;
    viewTvTv.setOnClickListener(null);
    viewTvTv = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
